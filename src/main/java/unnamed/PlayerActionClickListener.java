/*
 * Dispatches a click on one of the player screen's controls to MainActivity, choosing the action
 * by the actionId fixed at construction. Most ids call a single activity method. Id 2 toggles play
 * and pause and updates the button glyph, the favorite ids toggle the current item and refresh the
 * buttons, and id 7 builds an info dialog for the current movie or series. That dialog pauses
 * playback, cancels pending control-hide callbacks and hands the earlier playing state to its
 * dismiss listener. Any id outside 0 to 13 reloads the EPG of the current live channel.
 */
package unnamed;

import android.view.Gravity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;

public final class PlayerActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 13 each have their own case; any other value takes the default live EPG branch.
     */
    public final int actionId;
    public final MainActivity activity;

    public PlayerActionClickListener(MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            // Ids 0 and 1 go back and load movies, with no further state changes.
            case 0: {
                activity.handleBack();
                return;
            }
            case 1: {
                activity.loadMovies();
                return;
            }
            case 2: {
                MainActivity mainActivity = activity;
                PlayerController controller = (PlayerController) mainActivity.playerHolder.moviePlayer;
                // Without a player the click does nothing, and the controls are not shown either.
                if (controller != null) {
                    // The toggle uses isPlaying at click time: a playing player is paused, and
                    // anything else is asked to play.
                    if (controller.isPlaying()) {
                        controller.setPlayWhenReady(false);
                    } else {
                        controller.setPlayWhenReady(true);
                    }
                    TextView playPauseButton = mainActivity.moviePlayerPlayPauseButton;
                    // An unset button is reported by name through CommonUtils.throwUninitialized,
                    // and the throw null stops the method if that call returns.
                    if (playPauseButton == null) {
                        CommonUtils.throwUninitialized("moviePlayerPlayPauseButton");
                        throw null;
                    }
                    // isPlaying is read again after the change, so the glyph follows what the
                    // player reports at that moment rather than the request.
                    playPauseButton.setText(controller.isPlaying() ? "Ⅱ" : "▶");
                    mainActivity.showPlayerControls();
                    return;
                }
                return;
            }
            case 3: {
                // Ids 3 and 4 seek by the same 15000 step in opposite directions, and ids 5 and 6
                // skip one item back or forward.
                activity.seekBy(-15000L);
                return;
            }
            case 4: {
                activity.seekBy(15000L);
                return;
            }
            case 5: {
                activity.skipItem(-1);
                return;
            }
            case 6: {
                activity.skipItem(1);
                return;
            }
            case 7: {
                MainActivity mainActivity = activity;
                PlayerHolder holder = mainActivity.playerHolder;
                String title;
                String infoLine;
                String plot;
                String poster;
                // Ordinal 0 builds the text from the current movie and ordinal 1 from the current
                // series. Any other ordinal hits Exceptions.unreachable and returns without a
                // dialog.
                switch (mainActivity.epgLoader.ordinal()) {
                    case 0: {
                        MovieInfo movie = mainActivity.currentMovie;
                        // With no movie loaded, a MovieInfo is assembled from the series
                        // repository's current session, which is read afresh for each field. A
                        // missing id becomes 0, missing strings become empty, and director, genre,
                        // cast and rating stay empty.
                        if (movie == null) {
                            ContinueWatchingItem continueWatchingItem = mainActivity.getSeriesRepo().currentSession;
                            int fallbackId = continueWatchingItem != null ? continueWatchingItem.contentId : 0;
                            ContinueWatchingItem titleSession = mainActivity.getSeriesRepo().currentSession;
                            String fallbackTitle = titleSession != null ? titleSession.title : null;
                            if (fallbackTitle == null) fallbackTitle = "";
                            // A blank session title falls back to the text already shown in
                            // moviePlayerTitle.
                            if (StringUtils.isBlank(fallbackTitle)) {
                                TextView titleView = mainActivity.moviePlayerTitle;
                                if (titleView != null) {
                                    fallbackTitle = titleView.getText().toString();
                                } else {
                                    CommonUtils.throwUninitialized("moviePlayerTitle");
                                    throw null;
                                }
                            }
                            ContinueWatchingItem posterSession = mainActivity.getSeriesRepo().currentSession;
                            String fallbackPoster = posterSession != null ? posterSession.poster : null;
                            if (fallbackPoster == null) fallbackPoster = "";
                            ContinueWatchingItem plotSession = mainActivity.getSeriesRepo().currentSession;
                            String fallbackPlot = plotSession != null ? plotSession.subtitle : null;
                            if (fallbackPlot == null) fallbackPlot = "";
                            movie = new MovieInfo(fallbackId, fallbackTitle, fallbackPoster, fallbackPlot, "", "", "", "", "");
                        }
                        // From here on, the movie branch uses only the resolved movie, whether
                        // real or assembled from the session.
                        title = movie.name;
                        String director = movie.director;
                        String genre = movie.genre;
                        String cast = movie.cast;
                        String rating = movie.rating;

                        // A blank rating becomes null, so no bare "★ " entry is built.
                        if (StringUtils.isBlank(rating)) {
                            rating = null;
                        }

                        ArrayList details = ListUtils.toMutableList(ArrayUtils.asList(new String[]{
                                director, genre, cast, rating != null ? "★ ".concat(rating) : null
                        }));

                        // Entries are kept in the order director, genre, cast, rating, skipping
                        // those that StringUtils.isBlank accepts. For director "Ana", genre
                        // "Drama", cast "Leo" and rating "8", the line reads "Ana  •  Drama  •
                        // Leo  •  ★ 8".
                        ArrayList nonBlankDetails = new ArrayList();

                        int size = details.size();

                        int index = 0;

                        while (index < size) {
                            Object item = details.get(index);
                            index++;

                            if (!StringUtils.isBlank((String) item)) {
                                nonBlankDetails.add(item);
                            }
                        }

                        infoLine = ListUtils.joinToString(
                                nonBlankDetails,
                                "  •  ",
                                null,
                                62
                        );
                        plot = movie.plot;
                        if (StringUtils.isBlank(plot)) plot = mainActivity.getString(R.string.movie_plot_unavailable);
                        poster = movie.poster;
                        break;
                    }
                    case 1: {
                        SeriesDetails seriesDetails = mainActivity.currentSeries;
                        // With no series loaded the click does nothing: playback is not paused and
                        // no dialog opens.
                        if (seriesDetails == null) return;
                        List seasons = seriesDetails.seasons;
                        // getOrNull with the current indexes tolerates an out-of-range season or
                        // episode. The episode entry is added only when both are found.
                        Season season = (Season) ListUtils.getOrNull(mainActivity.currentSeasonIndex, seasons);
                        SeriesEpisode episode = null;
                        if (season != null) {
                            List episodes = season.episodes;
                            episode = (SeriesEpisode) ListUtils.getOrNull(mainActivity.currentEpisodeIndex, episodes);
                        }
                        title = seriesDetails.name;
                        FileList infoParts = CommonUtils.createFileList();
                        Iterable credits = ArrayUtils.asList(new String[]{seriesDetails.year, seriesDetails.genre});
                        ArrayList nonBlankCredits = new ArrayList();
                        for (Object element : credits) {
                            if (!StringUtils.isBlank((String) element)) nonBlankCredits.add(element);
                        }
                        // Series parts are ordered year, genre, rating, then the episode
                        // entry.
                        infoParts.addAll(nonBlankCredits);
                        String seriesRating = seriesDetails.rating;
                        if (StringUtils.isBlank(seriesRating)) seriesRating = null;
                        if (seriesRating != null) infoParts.add("★ ".concat(seriesRating));
                        if (season != null && episode != null) {
                            int seasonNumber = season.number;
                            int episodeNumber = episode.number;
                            String episodeTitle = episode.title;
                            // The episode entry is built from "T", the season number, ":E", the
                            // episode number and " • ", followed by the episode title.
                            infoParts.add(Helpers.buildDescription("T", seasonNumber, ":E", episodeNumber, " • ").append(episodeTitle).toString());
                        }
                        // The same separator as the movie line joins a snapshot of infoParts.
                        infoLine = ListUtils.joinToString(CommonUtils.snapshot(infoParts), "  •  ", null, 62);
                        plot = seriesDetails.plot;
                        // A blank plot falls back to series_plot_unavailable, as the movie branch
                        // does with movie_plot_unavailable.
                        if (StringUtils.isBlank(plot)) plot = mainActivity.getString(R.string.series_plot_unavailable);
                        poster = seriesDetails.poster;
                        break;
                    }
                    default:
                        Exceptions.unreachable();
                        return;
                }
                // The playing state is read before the pause below, so it records the state at
                // click time; DialogDismissListener receives it.
                PlayerController stateController = (PlayerController) holder.moviePlayer;
                boolean resumePlayback = stateController == null ? false : stateController.isPlaying();
                PlayerController pauseController = (PlayerController) holder.moviePlayer;
                // Playback is paused while the dialog is open. With no player, the dialog still
                // opens and resumePlayback stays false.
                if (pauseController != null) pauseController.setPlayWhenReady(false);
                // Drops every pending callback and message on controlsHideHandler, so nothing queued there
                // fires while the dialog is open.
                mainActivity.controlsHideHandler.removeCallbacksAndMessages(null);
                // A cancelable dialog can also be closed with the back key, and either way the
                // dismiss listener runs.
                Dialog dialog = new Dialog(mainActivity);
                dialog.setCancelable(true);
                LinearLayout container = new LinearLayout(mainActivity);
                container.setOrientation(LinearLayout.HORIZONTAL);
                container.setGravity(Gravity.CENTER_VERTICAL);
                // Every size here passes a dp figure through dpToPx, for example 28 for the sides
                // and 26 for the top and bottom of this padding.
                container.setPadding(
                        mainActivity.dpToPx(28),
                        mainActivity.dpToPx(26),
                        mainActivity.dpToPx(28),
                        mainActivity.dpToPx(26)
                );

                GradientDrawable background = new GradientDrawable();
                Helpers.applyCornerAndColor(
                        background,
                        mainActivity.dpToPx(18),
                        4, 13, 8
                );
                // The border is dpToPx(2) wide in rgb(35, 210, 91) and is drawn on the same
                // GradientDrawable that applyCornerAndColor configured.
                background.setStroke(mainActivity.dpToPx(2), Color.rgb(35, 210, 91));
                container.setBackground(background);

                ImageView posterView = new ImageView(mainActivity);
                posterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                posterView.setLayoutParams(new LinearLayout.LayoutParams(
                        mainActivity.dpToPx(190),
                        mainActivity.dpToPx(285)
                ));

                ((ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder)
                        com.bumptech.glide.Glide.getRetriever(mainActivity)
                                .get(mainActivity)
                                .load(poster)
                                .centerCrop())
                        .dontAnimate())
                        .cacheAll())
                        .into(posterView);
                LinearLayout textPanel = new LinearLayout(mainActivity);
                textPanel.setOrientation(LinearLayout.VERTICAL);
                textPanel.setPadding(mainActivity.dpToPx(28), 0, 0, 0);
                // A width of 0 with weight 1 lets the text panel take the row width left over
                // after the poster's dpToPx(190) width.
                textPanel.setLayoutParams(new LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                ));

                TextView dialogTitle = new TextView(mainActivity);
                dialogTitle.setText(title);
                dialogTitle.setTextColor(Color.WHITE);
                dialogTitle.setTextSize(28f);
                dialogTitle.setTypeface(dialogTitle.getTypeface(), Typeface.BOLD);

                TextView dialogMeta = new TextView(mainActivity);
                dialogMeta.setText(infoLine);
                dialogMeta.setTextColor(Color.rgb(56, 226, 105));
                dialogMeta.setTextSize(15f);
                dialogMeta.setPadding(0, mainActivity.dpToPx(10), 0, 0);

                TextView dialogPlot = new TextView(mainActivity);
                dialogPlot.setText(plot);
                dialogPlot.setTextColor(Color.rgb(169, 184, 204));
                dialogPlot.setTextSize(16f);
                dialogPlot.setMaxLines(8);
                dialogPlot.setPadding(0, mainActivity.dpToPx(18), 0, 0);

                Button closeButton = new Button(mainActivity);
                closeButton.setText("FECHAR");
                closeButton.setFocusable(true);
                // The close button's click is handed to DismissClickListener together with the
                // dialog and 2.
                closeButton.setOnClickListener(new DismissClickListener(dialog, 2));

                LinearLayout.LayoutParams closeButtonLayout =
                        new LinearLayout.LayoutParams(
                                mainActivity.dpToPx(180),
                                mainActivity.dpToPx(54)
                        );
                closeButtonLayout.topMargin = mainActivity.dpToPx(22);
                closeButton.setLayoutParams(closeButtonLayout);

                // Children are added in display order: title, info line, plot, and then the close
                // button below them.
                textPanel.addView(dialogTitle);
                textPanel.addView(dialogMeta);
                textPanel.addView(dialogPlot);
                textPanel.addView(closeButton);

                container.addView(posterView);
                container.addView(textPanel);

                dialog.setContentView(container);
                dialog.setOnShowListener(new DialogShowListener(dialog, closeButton, mainActivity, 1));
                dialog.setOnDismissListener(new DialogDismissListener(resumePlayback, mainActivity));
                // Both listeners are attached before show(), so the show callback is not missed.
                dialog.show();

                return;
            }
            case 8: {
                // Ids 8 and 9 open the track dialog with 1 and 3, and id 10 cycles the aspect
                // ratio.
                activity.showTrackDialog(1);
                return;
            }
            case 9: {
                activity.showTrackDialog(3);
                return;
            }
            case 10: {
                activity.cycleAspectRatio();
                return;
            }
            case 11: {
                MainActivity mainActivity = activity;
                int ordinal = mainActivity.epgLoader.ordinal();
                if (ordinal == 0) {
                    // Only a loaded item is toggled, but the button refresh and the hide timer run even when nothing was
                    // toggled.
                    MovieInfo movieInfo = mainActivity.currentMovie;
                    if (movieInfo != null) {
                        mainActivity.toggleMovieFavorite(movieInfo);
                    }
                } else if (ordinal == 1) {
                    SeriesDetails seriesDetails = mainActivity.currentSeries;
                    if (seriesDetails != null) {
                        mainActivity.toggleSeriesFavorite(seriesDetails);
                    }
                } else {
                    // Any other ordinal returns before the favorite buttons are refreshed or the
                    // hide timer is scheduled.
                    Exceptions.unreachable();
                    return;
                }
                mainActivity.refreshFavoriteButtons();
                mainActivity.scheduleControlsHide();
                return;
            }
            case 12: {
                activity.showSeries();
                return;
            }
            case 13: {
                MainActivity mainActivity = activity;
                LiveChannel channelItem = mainActivity.currentChannel;
                // Toggling a channel favorite refreshes only the favorite buttons; the hide timer is left as it is.
                if (channelItem != null) {
                    mainActivity.toggleFavoriteChannel(channelItem);
                    mainActivity.refreshFavoriteButtons();
                    return;
                }
                return;
            }
            default: {
                // Reached by any id other than 0 to 13. It reloads the current channel's EPG with
                // true and then calls scheduleControlsHide, or does nothing when no channel is
                // set.
                MainActivity mainActivity = activity;
                LiveChannel channelItem = mainActivity.currentChannel;
                if (channelItem != null) {
                    mainActivity.loadLiveEpg(channelItem, true);
                    mainActivity.scheduleControlsHide();
                    return;
                }
                return;
            }
        }
    }
}
