// Stand-in for the shrunk AppCompatActivity of the app's library build: it is androidx's
// AppCompatActivity, with the shrunk names that the screens call.
package b.b.k;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class m extends AppCompatActivity {

    /** The back-press dispatcher: a() does the default back action, which closes the screen. */
    public final BackDispatcher f = new BackDispatcher();

    public class BackDispatcher {
        public void a() {
            m.super.onBackPressed();
        }
    }

    /** setSupportActionBar */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportActionBar */
    public a n() {
        return new a(getSupportActionBar());
    }
}
