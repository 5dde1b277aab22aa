// Stand-in for the shrunk Volley RequestQueue of the app's library build: a(request) adds.
package d.a.b;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;

public class o extends RequestQueue {
    public o(Network network) {
        super(new NoCache(), network);
    }

    public void a(n request) {
        add(request);
    }
}
