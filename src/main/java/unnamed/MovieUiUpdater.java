/*
 * Runnable that pushes a movie's data onto MainActivity's views. Mode 0 refreshes the player title
 * while a movie is playing; other modes fill the details screen with title, meta line, plot,
 * poster and play button. Each branch first checks the activity's current screen, so an update
 * arriving after the user has left that screen changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;

public final class MovieUiUpdater implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final MovieInfo movie;

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                if (this.activity.playerState.screen == ContentType2.MOVIE_DETAILS) {
                    // currentMovie is replaced only while the details screen is showing, in step
                    // with the views below.
                    this.activity.currentMovie = this.movie;
                    MainActivity mainActivity = this.activity;
                    MovieInfo streamInfo = this.movie;
                    int streamId = streamInfo.streamId;
                    String posterUrl = streamInfo.poster;
                    // Favorite state is refreshed from the stream id before any view is touched.
                    mainActivity.updateMovieFavoriteButton(streamId);
                    TextView titleView = mainActivity.movieDetailsTitle;
                    if (titleView == null) {
                        // Each view field is checked before use; an unset one is reported through
                        // Intrinsics and the remaining updates are skipped.
                        Intrinsics.throwUninitializedPropertyAccessException("movieDetailsTitle");
                        throw null;
                    }
                    titleView.setText(streamInfo.name);
                    TextView metaView = mainActivity.movieDetailsMeta;
                    if (metaView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("movieDetailsMeta");
                        throw null;
                    }
                    String rating = streamInfo.rating;
                    // A blank rating is dropped entirely so the meta line never shows a lone star.
                    if (StringUtils.isBlank(rating)) {
                        rating = null;
                    }
                    // Parts go in the order year, genre, duration, starred rating; filterNotNull
                    // and the loop below drop absent and blank ones, so year blank, genre "Drama",
                    // duration null and rating "7.5" give "Drama  •  ★ 7.5".
                    ArrayList metaParts = ListUtils.filterNotNull(ArrayUtils.asList(new String[]{streamInfo.year,
                            streamInfo.genre,
                            streamInfo.duration,
                            rating != null ? "\u2605 ".concat(rating) : null}));
                    // keep only the non-blank parts of the meta line
                    ArrayList nonBlankParts = new ArrayList<>();
                    int size = metaParts.size();
                    int i = 0;
                    while (i < size) {
                        Object part = metaParts.get(i);
                        i++;
                        if (!StringUtils.isBlank((String) part)) {
                            nonBlankParts.add(part);
                        }
                    }
                    metaView.setText(ListUtils.joinToString(nonBlankParts, "  \u2022  ", null, 62));
                    TextView plotView = mainActivity.movieDetailsPlot;
                    if (plotView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("movieDetailsPlot");
                        throw null;
                    }
                    String plot = streamInfo.plot;
                    if (StringUtils.isBlank(plot)) {
                        // A blank plot falls back to the movie_plot_unavailable string resource.
                        plot = mainActivity.getString(R.string.movie_plot_unavailable);
                    }
                    plotView.setText(plot);
                    View playButton = mainActivity.movieDetailsPlayButton;
                    if (playButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("movieDetailsPlayButton");
                        throw null;
                    }
                    // The play button is made enabled and focusable so it can take focus below.
                    playButton.setEnabled(true);
                    View focusablePlayButton = mainActivity.movieDetailsPlayButton;
                    if (focusablePlayButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("movieDetailsPlayButton");
                        throw null;
                    }
                    focusablePlayButton.setFocusable(true);
                    // The poster loads through Glide, center-cropped and without animation, only
                    // for a non-blank URL; otherwise the view keeps whatever image it already had.
                    if (!StringUtils.isBlank(posterUrl)) {
                        ImageRequestBuilder request = (ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) com.bumptech.glide.Glide.getRetriever(mainActivity)
                                .get(mainActivity)
                                .load(posterUrl)
                                .centerCrop()).dontAnimate()).cacheAll();
                        ImageView posterView = mainActivity.movieDetailsPoster;
                        if (posterView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("movieDetailsPoster");
                            throw null;
                        }
                        request.into(posterView);
                    }
                    View currentFocus = mainActivity.getCurrentFocus();
                    View container = mainActivity.movieDetailsContainer;
                    if (container == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("movieDetailsContainer");
                        throw null;
                    }
                    // Focus moves to the play button only when isDescendantOf reports the current
                    // focus outside the details container, so focus the user already placed on
                    // this screen is kept.
                    if (!MainActivity.isDescendantOf(currentFocus, container)) {
                        View focusTarget = mainActivity.movieDetailsPlayButton;
                        if (focusTarget == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("movieDetailsPlayButton");
                            throw null;
                        }
                        focusTarget.requestFocus();
                    }
                }
                return;
            case 0: {
                // Requires both the player screen and a MOVIE epgLoader, so playback of any other
                // kind on that screen is left untouched.
                if (this.activity.playerState.screen == ContentType2.MOVIE_PLAYER && this.activity.epgLoader == MediaKind2.MOVIE) {
                    this.activity.currentMovie = this.movie;
                    TextView textView = this.activity.moviePlayerTitle;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moviePlayerTitle");
                        throw null;
                    }
                    textView.setText(this.movie.name);
                    // Favorite buttons are refreshed after currentMovie already holds the new
                    // movie.
                    this.activity.refreshFavoriteButtons();
                }
                return;
            }
        }
    }

    public MovieUiUpdater(MainActivity mainActivity, MovieInfo streamInfo, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.movie = streamInfo;
    }
}
