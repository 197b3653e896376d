/*
 * Runs one of four UI steps on MainActivity, chosen by kind. They are: resume a saved login or
 * show the login form, hide the fullscreen title, fade out the movie seek overlay, or hide the
 * player controls.
 */
package unnamed;

import android.view.View;

import online.evsaza.tv.MainActivity;

public final class MainActivityRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int currentKind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (currentKind) {
            case 0:
                // With a saved login the splash goes on to the server check and the startup
                // sequence, as the login button does; otherwise the login form is shown.
                String server = mainActivity.getCredentialStore().get("server_enc");
                String user = mainActivity.getCredentialStore().get("user_enc");
                String password = mainActivity.getCredentialStore().get("password_enc");
                // All three saved values must be non-blank; a single blank one sends the user to
                // the login form.
                if (!StringUtils.isBlank(server) && !StringUtils.isBlank(user) && !StringUtils.isBlank(password)) {
                    // The loader runs on its own new thread, so this runnable returns at once.
                    new Thread(new BackgroundLoader(mainActivity, server, user, password, 0)).start();
                    return;
                }
                mainActivity.showLogin();
                return;
            case 1:
                View fullscreenTitle = mainActivity.liveFullscreenTitle;
                if (fullscreenTitle == null) {
                    CommonUtils.throwUninitializedAccess("liveFullscreenTitle");
                    throw null;
                }
                // Alpha is reset while the view is GONE, so it takes effect the next time the
                // title is shown.
                fullscreenTitle.setVisibility(View.GONE);
                // The field is read and null-checked again instead of reusing the local.
                View fullscreenTitleAgain = mainActivity.liveFullscreenTitle;
                if (fullscreenTitleAgain != null) {
                    fullscreenTitleAgain.setAlpha(0.88f);
                    return;
                } else {
                    CommonUtils.throwUninitializedAccess("liveFullscreenTitle");
                    throw null;
                }
            case 2:
                View seekOverlay = mainActivity.movieSeekOverlay;
                if (seekOverlay != null) {
                    // Fades to fully transparent over 220 ms; withEndAction runs FocusRunnable
                    // kind 29 only if the animation ends normally, not if it is cancelled.
                    seekOverlay.animate().alpha(0.0f).setDuration(220L).withEndAction(new FocusRunnable(mainActivity, 29)).start();
                    return;
                } else {
                    CommonUtils.throwUninitializedAccess("movieSeekOverlay");
                    throw null;
                }
            default:
                // Covers kind 3 and every other value not matched above.
                mainActivity.hidePlayerControls();
                return;
        }
    }
}
