package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import online.evsaza.tv.MainActivity;

/**
 * The "Salvar" button of the dialog that turns parental control on or changes its PIN (kind 2).
 * Only four digits are accepted; the PIN is saved as its hash, parental control is switched on
 * and settings reopen, as they do when it is switched off.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final int kind;
    public final EditText input;
    public final MainActivity activity;
    public final AlertDialog alertDialog;
    public final Dialog parentDialog;

    public SubmitClickListener(EditText input, MainActivity activity, AlertDialog alertDialog, Dialog parentDialog, int kind) {
        this.kind = kind;
        this.input = input;
        this.activity = activity;
        this.alertDialog = alertDialog;
        this.parentDialog = parentDialog;
    }

    @Override
    public final void onClick(View view) {
        String pin = StringUtils.trim(this.input.getText().toString()).toString();
        if (!pin.matches("[0-9]{4}")) {
            Toast.makeText(activity, "Digite um PIN de quatro números", Toast.LENGTH_SHORT).show();
            this.input.requestFocus();
            return;
        }
        activity.getSharedPrefs().edit().putBoolean("parental_enabled", true).putString("parental_pin_hash", MainActivity.hashSecret(pin))
                .remove("parental_pin").apply();
        Toast.makeText(activity, "Controle parental ativado", Toast.LENGTH_SHORT).show();
        this.alertDialog.dismiss();
        this.parentDialog.dismiss();
        activity.showSettingsDialog(0);
    }
}
