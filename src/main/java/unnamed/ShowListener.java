/*
 * When the dialog appears, installs a SubmitClickListener on its positive button and moves focus
 * to the text field.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import online.evsaza.tv.MainActivity;

public final class ShowListener implements DialogInterface.OnShowListener {

    public final AlertDialog alertDialog;

    public final EditText input;

    public final MainActivity activity;

    public final Dialog parentDialog;

    public ShowListener(AlertDialog alertDialog, EditText editText, MainActivity mainActivity, Dialog dialog) {
        this.alertDialog = alertDialog;
        this.input = editText;
        this.activity = mainActivity;
        this.parentDialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // -1 is DialogInterface.BUTTON_POSITIVE, and the button exists only once the dialog is
        // shown. Setting a listener on the button itself replaces the dialog's own handler, so
        // pressing it no longer dismisses the dialog by itself.
        alertDialog.getButton(-1).setOnClickListener(new SubmitClickListener(this.input, this.activity, alertDialog, this.parentDialog, 2));
        this.input.requestFocus();
    }
}
