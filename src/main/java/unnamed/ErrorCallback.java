package unnamed;

import android.widget.Button;
import android.widget.TextView;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

/**
 * Reports a failed update check in the update dialog (kind 1): on the UI thread the verify button
 * is unlocked and the status shows the error.
 */
public final class ErrorCallback implements Callback, Runnable {
    public final int kind;
    public final MainActivity activity;
    // Holds the dialog's verify button.
    public final PatternWrapper holder;
    public final TextView statusView;
    public volatile String message;

    public ErrorCallback(MainActivity activity, PatternWrapper holder, TextView statusView, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.holder = holder;
        this.statusView = statusView;
    }

    @Override
    public final Object invoke(Object message) {
        this.message = (String) message;
        this.activity.runOnUiThread(this);
        return Unit.INSTANCE;
    }

    @Override
    public final void run() {
        Object verify = this.holder.pattern;
        if (verify == null) {
            Intrinsics.throwUninitializedPropertyAccessException("verify");
            throw null;
        }
        ((Button) verify).setEnabled(true);
        this.statusView.setText("Não foi possível verificar atualizações.\n\n".concat(this.message));
    }
}
