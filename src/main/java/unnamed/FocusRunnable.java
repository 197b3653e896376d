/*
 * Runs one of many small UI actions on a MainActivity, chosen by the action code given at
 * construction. Each case reads activity views or calls activity methods and then returns. Many
 * cases put a network or details error into a screen's status text and move focus to a control.
 * Others fade out or hide overlays, and two cases chain into other cases as animation end actions:
 * 13 into 1 and 23 into 28. Before a view field is used, most cases check it for null and call
 * RuntimeHelpers.throwUninitialized with the field's name.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.ExecutorService;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;

public final class FocusRunnable implements Runnable {
    /**
     * Selects the case in run(). Codes 0 to 28 each have their own case, and any other value falls
     * to the default, which hides the movie seek overlay.
     */
    public final int action;
    public final MainActivity activity;

    public FocusRunnable(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Used only by case 11, where it stays null unless the first channel row is a Button.
        Button button = null;
        switch (action) {
            case 0: {
                // Case 0 restores focus to the favourites grid cell at focusedIndex. When that
                // index is out of range, getChildAt gives null and focus goes to the back button
                // instead.
                ViewGroup group = activity.favoritesGrid;
                if (group == null) {
                    RuntimeHelpers.throwUninitialized("favoritesGrid");
                    throw null;
                }
                View childAt = group.getChildAt(activity.focusedIndex);
                if (childAt != null) {
                    childAt.requestFocus();
                } else {
                    View backButton = activity.favoritesBackButton;
                    if (backButton == null) {
                        RuntimeHelpers.throwUninitialized("favoritesBackButton");
                        throw null;
                    }
                    backButton.requestFocus();
                }
                return;
            }
            case 1: {
                // Case 1 is the end action of case 13's fade and leaves the hint fully
                // transparent.
                View hint = activity.homeNavigationHint;
                if (hint == null) {
                    RuntimeHelpers.throwUninitialized("homeNavigationHint");
                    throw null;
                }
                hint.setAlpha(0.0F);
                return;
            }
            case 2: {
                View loginButton = activity.loginButton;
                if (loginButton == null) {
                    RuntimeHelpers.throwUninitialized("loginButton");
                    throw null;
                }
                loginButton.requestFocus();
                return;
            }
            case 3: {
                activity.buildContinueWatchingList();
                return;
            }
            case 4: {
                // Cases 4 and 5 do the same thing: both hide the EPG text.
                activity.hideEpgText();
                return;
            }
            case 5: {
                activity.hideEpgText();
                return;
            }
            case 6: {
                // Re-posts the hint hider 3600 ms later.
                activity.hintHandler.postDelayed(activity.hintHider, 3600L);
                return;
            }
            case 7: {
                // Case 7 hands a BackgroundTask to the UpdateManager's executor, with
                // MainActivityAction(activity, 1) as its callback and HexFormatter(9) as a further
                // argument.
                UpdateManager loader = new UpdateManager(activity, 5);
                MainActivityAction callback = new MainActivityAction(activity, 1);
                HexFormatter formatter = new HexFormatter(9);
                loader.executor.execute(new BackgroundTask(loader, callback, formatter, 11));
                return;
            }
            case 8: {
                // Cases 8, 12 and 14 show the network error for movies, series and live
                // respectively, then focus that screen's search button. Cases 26, 24 and 22 set
                // the same texts without moving focus.
                TextView statusText = activity.moviesStatusText;
                if (statusText == null) {
                    RuntimeHelpers.throwUninitialized("moviesStatusText");
                    throw null;
                }
                statusText.setText(activity.getString(R.string.movies_network_error));
                View searchButton = activity.moviesSearchButton;
                if (searchButton == null) {
                    RuntimeHelpers.throwUninitialized("moviesSearchButton");
                    throw null;
                }
                searchButton.requestFocus();
                return;
            }
            case 9: {
                View customerCenterButton = activity.customerCenterButton;
                if (customerCenterButton == null) {
                    RuntimeHelpers.throwUninitialized("customerCenterButton");
                    throw null;
                }
                customerCenterButton.requestFocus();
                return;
            }
            case 10: {
                View playButton = activity.movieDetailsPlayButton;
                if (playButton == null) {
                    RuntimeHelpers.throwUninitialized("movieDetailsPlayButton");
                    throw null;
                }
                playButton.requestFocus();
                return;
            }
            case 11: {
                ViewGroup groupsList = activity.liveGroupsList;
                if (groupsList == null) {
                    RuntimeHelpers.throwUninitialized("liveGroupsList");
                    throw null;
                }
                View childAt = groupsList.getChildAt(0);
                // Case 11 records the first group row in liveFirstButton and the first channel row
                // in cancelButton. Each is null when the row is missing or is not a Button. Case
                // 18 later refocuses cancelButton.
                activity.liveFirstButton = childAt instanceof Button ? (Button) childAt : null;
                ViewGroup channelsList = activity.liveChannelsList;
                if (channelsList == null) {
                    RuntimeHelpers.throwUninitialized("liveChannelsList");
                    throw null;
                }
                View firstChannel = channelsList.getChildAt(0);
                if (firstChannel instanceof Button) {
                    button = (Button) firstChannel;
                }
                activity.cancelButton = button;
                if (button != null) {
                    button.requestFocus();
                }
                return;
            }
            case 12: {
                TextView statusText = activity.seriesStatusText;
                if (statusText == null) {
                    RuntimeHelpers.throwUninitialized("seriesStatusText");
                    throw null;
                }
                statusText.setText(activity.getString(R.string.series_network_error));
                View searchButton = activity.seriesSearchButton;
                if (searchButton == null) {
                    RuntimeHelpers.throwUninitialized("seriesSearchButton");
                    throw null;
                }
                searchButton.requestFocus();
                return;
            }
            case 13: {
                View hint = activity.homeNavigationHint;
                // Case 13 fades the hint over 950 ms only when the hint exists and is showing. A
                // missing hint is ignored here, while case 1 reports it through
                // throwUninitialized.
                if (hint != null && hint.isShown()) {
                    View shownHint = activity.homeNavigationHint;
                    if (shownHint == null) {
                        RuntimeHelpers.throwUninitialized("homeNavigationHint");
                        throw null;
                    }
                    shownHint.animate().alpha(0.0F).setDuration(950L).withEndAction(new FocusRunnable(activity, 1)).start();
                }
                return;
            }
            case 14: {
                TextView statusText = activity.liveStatusText;
                if (statusText == null) {
                    RuntimeHelpers.throwUninitialized("liveStatusText");
                    throw null;
                }
                statusText.setText(activity.getString(R.string.live_network_error));
                View searchButton = activity.liveSearchButton;
                if (searchButton == null) {
                    RuntimeHelpers.throwUninitialized("liveSearchButton");
                    throw null;
                }
                searchButton.requestFocus();
                return;
            }
            case 15: {
                Toast.makeText(activity, R.string.series_details_error, Toast.LENGTH_LONG).show();
                return;
            }
            case 16: {
                View epgText = activity.liveFullscreenEpgText;
                if (epgText == null) {
                    RuntimeHelpers.throwUninitialized("liveFullscreenEpgText");
                    throw null;
                }
                // Hiding the view and then restoring alpha to 1 leaves it opaque when it is next
                // made visible. Case 28 and the default case do the same for the favourite button
                // and the seek overlay.
                epgText.setVisibility(View.GONE);
                View hiddenEpgText = activity.liveFullscreenEpgText;
                if (hiddenEpgText == null) {
                    RuntimeHelpers.throwUninitialized("liveFullscreenEpgText");
                    throw null;
                }
                hiddenEpgText.setAlpha(1.0F);
                return;
            }
            case 17: {
                TextView plot = activity.movieDetailsPlot;
                if (plot == null) {
                    RuntimeHelpers.throwUninitialized("movieDetailsPlot");
                    throw null;
                }
                // Case 17 shows the details error but still enables the play button and makes it
                // focusable. It moves focus there only when MainActivity.isDescendantOf reports
                // that the current focus is outside the details container.
                plot.setText(activity.getString(R.string.movie_details_error));
                View playButton = activity.movieDetailsPlayButton;
                if (playButton == null) {
                    RuntimeHelpers.throwUninitialized("movieDetailsPlayButton");
                    throw null;
                }
                playButton.setEnabled(true);
                View focusablePlayButton = activity.movieDetailsPlayButton;
                if (focusablePlayButton == null) {
                    RuntimeHelpers.throwUninitialized("movieDetailsPlayButton");
                    throw null;
                }
                focusablePlayButton.setFocusable(true);
                View currentFocus = activity.getCurrentFocus();
                View container = activity.movieDetailsContainer;
                if (container == null) {
                    RuntimeHelpers.throwUninitialized("movieDetailsContainer");
                    throw null;
                }
                if (!MainActivity.isDescendantOf(currentFocus, container)) {
                    View focusTarget = activity.movieDetailsPlayButton;
                    if (focusTarget == null) {
                        RuntimeHelpers.throwUninitialized("movieDetailsPlayButton");
                        throw null;
                    }
                    focusTarget.requestFocus();
                }
                return;
            }
            case 18: {
                // Case 18 refocuses the button stored in cancelButton by case 11. If none was
                // stored, nothing happens.
                View channelButton = activity.cancelButton;
                if (channelButton != null) {
                    channelButton.requestFocus();
                }
                return;
            }
            case 19: {
                // Case 19 writes the same series details error into both the plot and the status
                // text, then focuses the back button.
                TextView plot = activity.seriesDetailsPlot;
                if (plot == null) {
                    RuntimeHelpers.throwUninitialized("seriesDetailsPlot");
                    throw null;
                }
                plot.setText(activity.getString(R.string.series_details_error));
                TextView status = activity.seriesDetailsStatus;
                if (status == null) {
                    RuntimeHelpers.throwUninitialized("seriesDetailsStatus");
                    throw null;
                }
                status.setText(activity.getString(R.string.series_details_error));
                View backButton = activity.seriesDetailsBackButton;
                if (backButton == null) {
                    RuntimeHelpers.throwUninitialized("seriesDetailsBackButton");
                    throw null;
                }
                backButton.requestFocus();
                return;
            }
            case 20:
                // Case 20 focuses the TV button only while the home screen is current. Once
                // another screen is showing, nothing happens.
                if (activity.playerState.screen == ContentType2.HOME) {
                    View tvButton = activity.tvButton;
                    if (tvButton == null) {
                        RuntimeHelpers.throwUninitialized("tvButton");
                        throw null;
                    }
                    tvButton.requestFocus();
                }
                return;
            case 21: {
                activity.showHome(null);
                return;
            }
            case 22: {
                TextView statusText = activity.liveStatusText;
                if (statusText == null) {
                    RuntimeHelpers.throwUninitialized("liveStatusText");
                    throw null;
                }
                statusText.setText(activity.getString(R.string.live_network_error));
                return;
            }
            case 23:
                // Case 23 acts only in live fullscreen. It fades the favourite button out over 180
                // ms, after which case 28 hides it, restores its alpha and focuses the live player
                // view if that view exists.
                if (activity.playerState.screen == ContentType2.LIVE_FULLSCREEN) {
                    View favoriteButton = activity.liveFullscreenFavoriteButton;
                    if (favoriteButton == null) {
                        RuntimeHelpers.throwUninitialized("liveFullscreenFavoriteButton");
                        throw null;
                    }
                    favoriteButton.animate().alpha(0.0F).setDuration(180L).withEndAction(new FocusRunnable(activity, 28)).start();
                }
                return;
            case 24: {
                TextView statusText = activity.seriesStatusText;
                if (statusText == null) {
                    RuntimeHelpers.throwUninitialized("seriesStatusText");
                    throw null;
                }
                statusText.setText(activity.getString(R.string.series_network_error));
                return;
            }
            case 25: {
                View overlay = activity.liveFullscreenZapText;
                // Case 25 treats the zap text as optional: a null view is skipped rather than
                // reported.
                if (overlay != null) {
                    overlay.setVisibility(View.GONE);
                }
                return;
            }
            case 26: {
                TextView statusText = activity.moviesStatusText;
                if (statusText == null) {
                    RuntimeHelpers.throwUninitialized("moviesStatusText");
                    throw null;
                }
                statusText.setText(activity.getString(R.string.movies_network_error));
                return;
            }
            case 27: {
                View title = activity.liveFullscreenTitle;
                if (title == null) {
                    RuntimeHelpers.throwUninitialized("liveFullscreenTitle");
                    throw null;
                }
                // 280 ms fade, then MainActivityRunnable 1 hides the title.
                title.animate().alpha(0.0F).setDuration(280L).withEndAction(new MainActivityRunnable(activity, 1)).start();
                return;
            }
            case 28: {
                View favoriteButton = activity.liveFullscreenFavoriteButton;
                if (favoriteButton == null) {
                    RuntimeHelpers.throwUninitialized("liveFullscreenFavoriteButton");
                    throw null;
                }
                favoriteButton.setVisibility(View.GONE);
                View hiddenFavoriteButton = activity.liveFullscreenFavoriteButton;
                if (hiddenFavoriteButton == null) {
                    RuntimeHelpers.throwUninitialized("liveFullscreenFavoriteButton");
                    throw null;
                }
                hiddenFavoriteButton.setAlpha(1.0F);
                // The player view may be null, and then focus stays wherever it was.
                View playerView = activity.livePlayerView;
                if (playerView != null) {
                    playerView.requestFocus();
                }
                return;
            }
            default: {
                View seekOverlay = activity.movieSeekOverlay;
                if (seekOverlay == null) {
                    RuntimeHelpers.throwUninitialized("movieSeekOverlay");
                    throw null;
                }
                seekOverlay.setVisibility(View.GONE);
                View hiddenSeekOverlay = activity.movieSeekOverlay;
                if (hiddenSeekOverlay == null) {
                    RuntimeHelpers.throwUninitialized("movieSeekOverlay");
                    throw null;
                }
                hiddenSeekOverlay.setAlpha(1.0F);
                return;
            }
        }
    }
}
