package app.ui;

import android.content.DialogInterface;

/**
 *  Button click listener,
 *  dismisses the rate prompt
 */
public final class DismissClickListener implements DialogInterface.OnClickListener
{

    /**
     * Closes the dialog and leaves preferences untouched.
     */
    @Override
    public void onClick( DialogInterface dialog, int which ) {
        dialog.dismiss();
    }
}
