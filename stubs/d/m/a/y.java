// Stand-in for the shrunk Picasso RequestCreator of the app's library build: b(res) sets the
// placeholder, a(view, callback) loads into the view.
package d.m.a;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public class y {
    private final RequestCreator creator;

    public y(RequestCreator creator) {
        this.creator = creator;
    }

    public void b(int placeholderResId) {
        creator.placeholder(placeholderResId);
    }

    public void a(ImageView view, Callback callback) {
        creator.into(view, callback);
    }
}
