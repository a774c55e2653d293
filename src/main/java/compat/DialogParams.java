package compat;

import android.content.DialogInterface;

/**
 * What a dialog builder shows: title, icon, message and up to three buttons.
 */
public final class DialogParams {

    public CharSequence title;
    public int iconId;
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
