// Stand-in for the shrunk VolleyError of the app's library build.
package d.a.b;

import com.android.volley.VolleyError;

public class u extends VolleyError {
    public u(Throwable cause) {
        super(cause);
    }

    public static u of(VolleyError error) {
        return error instanceof u ? (u) error : new u(error);
    }
}
