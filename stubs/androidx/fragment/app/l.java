package androidx.fragment.app;

import android.app.AlertDialog;
import android.content.Context;

import compat.DialogParams;

/**
 * Stand-in for AndroidX's dialog builder, under the minified name the app uses: b holds the
 * params, a() builds a framework AlertDialog from them.
 */
public class l {

    public final Context context;
    public final DialogParams b = new DialogParams();

    public l(Context context) {
        this.context = context;
    }

    public AlertDialog a() {
        return new AlertDialog.Builder(context)
                .setTitle(b.title)
                .setIcon(b.iconId)
                .setMessage(b.message)
                .setCancelable(b.cancelable)
                .setPositiveButton(b.positiveButtonText, b.positiveButtonListener)
                .setNeutralButton(b.neutralButtonText, b.neutralButtonListener)
                .setNegativeButton(b.negativeButtonText, b.negativeButtonListener)
                .create();
    }
}
