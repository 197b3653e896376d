package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import online.evsaza.tv.MainActivity;

/**
 * The "Desbloquear" button of the parental PIN prompt. A PIN matching the saved one closes the
 * prompt, keeps protected content open for the next 10 minutes and runs the blocked action; a
 * wrong PIN is cleared and the prompt stays.
 */
public final class PinUnlockClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText pinInput;
    public final Dialog dialog;
    public final ActionCallback onAllowed;

    public PinUnlockClickListener(MainActivity activity, EditText pinInput, Dialog dialog, ActionCallback onAllowed) {
        this.activity = activity;
        this.pinInput = pinInput;
        this.dialog = dialog;
        this.onAllowed = onAllowed;
    }

    @Override
    public final void onClick(View view) {
        String pin = StringUtils.trim(this.pinInput.getText().toString()).toString();
        SharedPreferences prefs = activity.getSharedPrefs();
        // The PIN is kept as its hash; a plain "parental_pin" is still accepted when no hash exists.
        String savedHash = prefs.getString("parental_pin_hash", null);
        String savedPin = prefs.getString("parental_pin", null);
        boolean matches = savedHash != null ? savedHash.equals(MainActivity.hashSecret(pin)) : savedPin != null && savedPin.equals(pin);
        if (!matches) {
            Toast.makeText(activity, "PIN incorreto", Toast.LENGTH_SHORT).show();
            this.pinInput.setText("");
            this.pinInput.requestFocus();
            return;
        }
        activity.parentalUnlockedUntil = System.currentTimeMillis() + 600000L;
        this.dialog.dismiss();
        this.onAllowed.invoke();
    }
}
