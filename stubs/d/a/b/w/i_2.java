// Stand-in for the shrunk Volley StringRequest of the app's library build.
package d.a.b.w;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import d.a.b.n;
import d.a.b.p;
import d.a.b.u;

import java.nio.charset.StandardCharsets;

public class i_2 extends n {
    private final p.b_2<String> listener;
    private final p.a_2 errorListener;

    public i_2(int method, String url, p.b_2<String> listener, p.a_2 errorListener) {
        super(method, url, null);
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Always decodes as UTF-8, unlike Volley's StringRequest, which takes the charset from the
        // Content-Type header.
        return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.a(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        errorListener.a(u.of(error));
    }
}
