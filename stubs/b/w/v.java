// Stand-in for the shrunk helpers of the app's library build: c(Context) gives the app's one
// Volley request queue, a(View, String) shows a short message.
package b.w;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;

import d.a.b.o;

public class v {
    /** The setting: the base URL (scheme, host, port) of the server that every request goes to. */
    public static final String SERVER_URL = "server.url";

    private static o queue;

    public static synchronized o c(Context context) {
        if (queue == null) {
            queue = new o(new BasicNetwork(new HurlStack(v::rewrite)));
            queue.start();
        }
        return queue;
    }

    /** Points a URL's scheme and host at the server that the setting names, when it names one. */
    static String rewrite(String url) {
        String base = System.getProperty(SERVER_URL);
        return base == null ? url : url.replaceFirst("^[a-z]+://[^/]+", base);
    }

    public static void a(View view, String message) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
