/*
 * Runnable that drives a fade on a view, followed by a pulse, plus a reset step, chosen by mode.
 * Mode 0 fades the view to alpha 0.32 over 620 ms and then chains a mode 1 task, which calls the
 * activity's pulseView with 0. Both steps do nothing once the view has no parent. Any other mode
 * hides the view, restores its alpha, resets the movie player bottom panel, and focuses the movie
 * player view when a movie or series player screen is active.
 */
package unnamed;

import android.view.View;

import online.evsaza.tv.MainActivity;

public final class ViewFadeTask implements Runnable {
    public final int mode;
    public final View view;
    public final MainActivity activity;

    public ViewFadeTask(View targetView, MainActivity mainActivity, int mode) {
        this.mode = mode;
        view = targetView;
        activity = mainActivity;
    }

    @Override
    public final void run() {
        int currentMode = mode;
        MainActivity mainActivity = activity;
        View targetView = view;
        switch (currentMode) {
            case 0:
                if (targetView.getParent() != null) {
                    // setStartDelay(0) clears any delay left on the view's reused animator. The
                    // end action rechecks the parent, because the view may be detached during the
                    // 620 ms fade.
                    targetView.animate().alpha(0.32f).setStartDelay(0).setDuration(620).withEndAction(new ViewFadeTask(targetView, mainActivity, 1)).start();
                    return;
                }
                return;
            case 1:
                if (targetView.getParent() != null) {
                    mainActivity.pulseView(targetView, 0);
                    return;
                }
                return;
            default:
                targetView.setVisibility(View.GONE);
                targetView.setAlpha(1.0f);
                View panel = mainActivity.moviePlayerBottomPanel;
                // A null bottom panel is skipped quietly here, whereas a null moviePlayerView
                // below goes through the uninitialized-property helper.
                if (panel != null) {
                    panel.setTranslationY(0.0f);
                    View panel2 = mainActivity.moviePlayerBottomPanel;
                    if (panel2 == null) {
                        CommonUtils.throwUninitializedProperty("moviePlayerBottomPanel");
                        throw null;
                    }
                    panel2.setAlpha(1.0f);
                }
                ContentType2 type = mainActivity.playerState.screen;
                if (type == ContentType2.MOVIE_PLAYER || type == ContentType2.SERIES_PLAYER) {
                    View view = mainActivity.moviePlayerView;
                    if (view != null) {
                        view.requestFocus();
                        return;
                    } else {
                        CommonUtils.throwUninitializedProperty("moviePlayerView");
                        throw null;
                    }
                }
                return;
        }
    }
}
