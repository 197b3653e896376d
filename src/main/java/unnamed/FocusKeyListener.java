/*
 * Handles remote-control keys for several screens of the activity, with the mode chosen at
 * construction deciding which key is watched and where focus goes. Modes 0 to 3 react to a D-pad
 * Right press by recording a focus level in the activity's playerState before requesting focus on
 * a target view; mode 4 drops into the first continue-watching row, mode 5 opens live fullscreen,
 * and any other mode clicks on confirm keys and reschedules hiding of the player controls on arrow
 * keys. Returning true consumes the key; returning false lets normal focus handling continue.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import online.evsaza.tv.MainActivity;

public final class FocusKeyListener implements View.OnKeyListener {
    public final MainActivity activity;
    public final int mode;

    public FocusKeyListener(MainActivity mainActivity, int focusMode) {
        this.mode = focusMode;
        this.activity = mainActivity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (this.mode) {
            case 0:
                if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                    return false;
                }
                // The level is set before focus moves and is kept even when loginOverlay is null,
                // in which case the key is still consumed.
                activity.playerState.loginFocusLevel = 1;
                View loginOverlay = activity.loginOverlay;
                if (loginOverlay != null) {
                    loginOverlay.requestFocus();
                }
                return true;
            case 1:
                if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                    return false;
                }
                activity.playerState.seriesFocusLevel = 3;
                ViewGroup episodesList = activity.seriesEpisodesList;
                if (episodesList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("seriesEpisodesList");
                    throw null;
                }
                View firstEpisode = episodesList.getChildAt(0);
                // An empty episodes list leaves seriesFocusLevel at 3 but returns false, so the
                // Right press falls through to default handling.
                return firstEpisode != null && firstEpisode.requestFocus();
            case 2:
                // Held-key repeats (repeat count above 0) are ignored here, so only the first
                // press of Right moves to the second live button.
                if (event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() != 0 || keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                    return false;
                }
                activity.playerState.liveFocusLevel = 1;
                View secondButton = activity.liveSecondButton;
                return secondButton != null && secondButton.requestFocus();
            case 3:
                if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                    return false;
                }
                activity.playerState.seriesFocusLevel = 1;
                View focusedView = activity.focusedView;
                if (focusedView != null) {
                    focusedView.requestFocus();
                }
                return true;
            case 4:
                if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                    return false;
                }
                ViewGroup continueList = activity.continueWatchingList;
                if (continueList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("continueWatchingList");
                    throw null;
                }
                View firstRow = continueList.getChildAt(0);
                // A missing or non-focusable first row returns false, leaving the Down press to
                // the system's own focus search.
                if (firstRow == null || !firstRow.isFocusable()) {
                    return false;
                }
                return firstRow.requestFocus();
            case 5:
                if (event.getAction() != KeyEvent.ACTION_DOWN || (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                activity.enterLiveFullscreen();
                return true;
            default:
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0 && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
                    v.performClick();
                    return true;
                } else if (event.getAction() != KeyEvent.ACTION_DOWN || !CollectionUtil.asList(new Integer[]{21, 22, 19, 20}).contains(keyCode)) {
                    return false;
                } else {
                    activity.scheduleControlsHide();
                    return false;
                }
        }
    }
}
