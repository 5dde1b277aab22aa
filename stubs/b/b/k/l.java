// Stand-in for the shrunk AlertDialog of the app's library build: androidx's AlertDialog, built
// from the shrunk builder a_2, whose params are title f, message h, positive text i and listener
// k, negative text l and listener n.
package b.b.k;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class l extends AlertDialog {

    public l(Context context, Params params) {
        super(context);
        setTitle(params.f);
        setMessage(params.h);
        setButton(BUTTON_POSITIVE, params.i, params.k);
        setButton(BUTTON_NEGATIVE, params.l, params.n);
    }

    public static class Params {
        public CharSequence f, h, i, l;
        public DialogInterface.OnClickListener k, n;
    }

    /** The builder: a holds its params, a() creates the dialog. */
    public static class a_2 {
        public final Params a = new Params();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public l a() {
            return new l(context, a);
        }
    }
}
