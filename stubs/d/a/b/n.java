// Stand-in for the shrunk Volley Request of the app's library build: a Volley Request whose
// retry policy is the field n_2 and whose POST params come from e().
package d.a.b;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.util.Map;

public abstract class n extends Request<String> {
    public r n_2;

    public n(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    /** The POST params. */
    public Map<String, String> e() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return e();
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        final r policy = n_2;
        if (policy == null) {
            return super.getRetryPolicy();
        }
        return new RetryPolicy() {
            public int getCurrentTimeout() {
                return policy.a();
            }

            public int getCurrentRetryCount() {
                return policy.b();
            }

            public void retry(VolleyError error) throws VolleyError {
                policy.a(u.of(error));
            }
        };
    }
}
