// Stand-in for the shrunk Picasso of the app's library build: a(url) starts a load.
package d.m.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class u {
    private final Picasso picasso;

    public u(Context context) {
        picasso = new Picasso.Builder(context).build();
    }

    public y a(String url) {
        return new y(picasso.load(url));
    }
}
