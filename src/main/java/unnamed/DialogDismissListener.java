package unnamed;

import android.content.DialogInterface;
import android.view.View;

import online.evsaza.tv.MainActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public final BooleanFlag dismissedFlag;
    public final AlertEvent callback;

    public DialogDismissListener(MainActivity activity, BooleanFlag dismissedFlag, AlertEvent callback) {
        this.activity = activity;
        this.dismissedFlag = dismissedFlag;
        this.callback = callback;
    }

    // The settings page (0..5) that opened the dialog, or null.
    public Integer settingsSection;

    /**
     * Closing the diagnostics report (kind 0) or the update dialog (kind 1) reopens the settings
     * on the page it came from; opened from elsewhere (null), nothing follows.
     */
    public DialogDismissListener(Integer settingsSection, MainActivity activity, int kind) {
        this(activity, null, null);
        this.settingsSection = settingsSection;
    }

    // The movie info dialog of the player: playback that ran when it opened goes on.
    public boolean resumePlayback;

    public DialogDismissListener(boolean resumePlayback, MainActivity activity) {
        this(activity, null, null);
        this.resumePlayback = resumePlayback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (this.dismissedFlag == null) {
            PlayerController player = (PlayerController) this.activity.playerHolder.moviePlayer;
            if (this.resumePlayback && player != null) {
                player.setPlayWhenReady(true);
                this.activity.showPlayerControls();
            } else if (this.settingsSection != null) {
                this.activity.showSettingsDialog(this.settingsSection);
            }
            return;
        }
        // Loading is cleared on every dismiss.
        this.activity.isLoading = false;
        // The callback is registered only when the flag is still false at dismiss time.
        if (!this.dismissedFlag.value) {
            this.activity.getAlertPrefs().dismiss(this.callback);
        }
        View tvButton = this.activity.tvButton;
        if (tvButton != null) {
            // When tvButton is unset, the code throws only after loading was cleared and the
            // callback registered.
            tvButton.post(new FocusRunnable(this.activity, 20));
            return;
        }
        CommonUtils.throwUninitialized("tvButton");
        throw null;
    }
}
