package unnamed;

import android.view.View;
import android.app.Activity;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import online.evsaza.tv.MainActivity;

/**
 * The result of the update dialog's check, on the UI thread (kind 3). Without a newer version it
 * says so; with one, it shows the version and its notes and turns the verify button into the
 * download button. The check time is saved either way.
 */
public final class PlaylistScanCallbackBackup2 implements Runnable {
    public final int kind;
    public final Activity activity;
    // Holds the dialog's verify button.
    public final PatternWrapper holder;
    // null when no newer version exists.
    public final UpdateInfo update;
    public final TextView statusView;
    public final ProgressBar progressBar;

    public PlaylistScanCallbackBackup2(Activity activity, PatternWrapper holder, UpdateInfo update, TextView statusView, ProgressBar progressBar, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.holder = holder;
        this.update = update;
        this.statusView = statusView;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        MainActivity activity = (MainActivity) this.activity;
        activity.getSharedPrefs().edit().putLong("update_last_check", System.currentTimeMillis()).apply();
        // 8 is View.GONE.
        this.progressBar.setVisibility(View.GONE);
        Button button = enableVerify(this.holder);
        if (update == null) {
            this.statusView.setText("Versão instalada: " + activity.getAppVersion() + "\n\nVocê já está usando a versão mais recente.");
            return;
        }
        String notes = update.changelog;
        this.statusView.setText("Nova versão disponível: " + update.versionName + "\n\n"
                + (StringUtils.isBlank(notes) ? "Melhorias e correções disponíveis." : notes));
        button.setText("Baixar atualização");
        button.setOnClickListener(new DialogClickListener(this.holder, update, this.progressBar, this.statusView, activity));
    }

    // The dialog's verify button, enabled again (also for UpdateReadyTask).
    public static Button enableVerify(PatternWrapper holder) {
        Object verify = holder.pattern;
        if (verify == null) {
            Intrinsics.throwUninitializedPropertyAccessException("verify");
            throw null;
        }
        Button button = (Button) verify;
        button.setEnabled(true);
        return button;
    }
}
