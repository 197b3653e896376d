/*
 * Builds one poster card view for a grid cell on request, from a series list or a movie list
 * chosen by kind. invoke takes a list index and lays out a fixed-size vertical card: a poster
 * frame, a two-line title and a one-line year and rating line. It starts an asynchronous Glide
 * poster load with a timing listener, and overlays a badge when the activity's set of new ids
 * holds the item's id. The card gets focus, key and click listeners built from the activity, the
 * item and its grid-wide position. Each call builds fresh views.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.Gravity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import online.evsaza.tv.MainActivity;

/**
 * Grid callback whose kind picks the layout: 0 builds series cards and any other value builds
 * movie cards. The two branches differ in poster scaling, fallback label, log section and which
 * new-id set they check.
 */
public final class CardFactory implements Callback {
    public final int kind;
    public final MainActivity activity;
    /**
     * Raw list read by invoke and cast per element to SeriesEntry or MovieItem to match kind, so a
     * mismatch throws ClassCastException.
     */
    public final List items;
    /**
     * Added to each index to give the position reported to listeners; offset 40 with index 3 gives
     * 43, so a list holding one slice of a larger grid still reports absolute positions.
     */
    public final int offset;

    public CardFactory(MainActivity activity, List items, int offset, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.items = items;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object boxedIndex) {
        List list = this.items;
        // The argument must be a boxed Integer within the list's bounds, or the unboxing cast or
        // the get call throws.
        int index = ((Integer) boxedIndex).intValue();
        switch (kind) {
            case 0:
                SeriesEntry series = (SeriesEntry) list.get(index);
                Integer seriesPosition = Integer.valueOf(offset + index);
                LinearLayout seriesCard = new LinearLayout(activity);
                seriesCard.setOrientation(LinearLayout.VERTICAL);
                seriesCard.setGravity(Gravity.CENTER);
                seriesCard.setFocusable(true);
                seriesCard.setFocusableInTouchMode(true);
                seriesCard.setClickable(true);
                seriesCard.setBackground(activity.cardBackground(false));
                seriesCard.setElevation(activity.dpToPx(2));
                seriesCard.setPadding(activity.dpToPx(7), activity.dpToPx(7), activity.dpToPx(7), activity.dpToPx(7));
                // Every card gets the same fixed size and margins in the GridLayout, so cells line
                // up whatever the title length.
                GridLayout.LayoutParams seriesCardParams = new GridLayout.LayoutParams();
                seriesCardParams.width = activity.dpToPx(142);
                seriesCardParams.height = activity.dpToPx(232);
                seriesCardParams.setMargins(activity.dpToPx(4), activity.dpToPx(6), activity.dpToPx(4), activity.dpToPx(6));
                seriesCard.setLayoutParams(seriesCardParams);
                ImageView seriesPoster = new ImageView(activity);
                seriesPoster.setScaleType(ImageView.ScaleType.CENTER_CROP);
                seriesPoster.setBackgroundColor(Color.TRANSPARENT);
                // Clipping to the outline taken from the background makes the cropped image follow
                // the rounded corners of the GradientDrawable set below.
                seriesPoster.setClipToOutline(true);
                seriesPoster.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                GradientDrawable seriesPosterBackground = new GradientDrawable();
                Helpers.applyCornerAndColor(seriesPosterBackground, activity.dpToPx(10), 2, 6, 15);
                seriesPoster.setBackground(seriesPosterBackground);
                // Width -1 fills the card, and the 174dp height equals the height Glide is asked
                // to decode at further down.
                seriesPoster.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dpToPx(174)));
                seriesPoster.setContentDescription(series.name);
                TextView seriesTitle = new TextView(activity);
                seriesTitle.setText(series.name);
                seriesTitle.setTextColor(Color.WHITE);
                seriesTitle.setTextSize(12.8f);
                seriesTitle.setGravity(Gravity.CENTER);
                // Long titles wrap to at most two lines and end in an ellipsis, keeping the 36dp
                // title box stable.
                seriesTitle.setMaxLines(2);
                seriesTitle.setEllipsize(TextUtils.TruncateAt.END);
                seriesTitle.setPadding(activity.dpToPx(3), activity.dpToPx(6), activity.dpToPx(3), 0);
                seriesTitle.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dpToPx(36)));
                // Year and rating are kept only when StringUtils.isBlank does not reject them and they are not
                // "0" or "0.0". This keeps placeholder values off the card.
                Iterable seriesYearAndRating = ArrayUtils.asList(new String[]{series.year, series.rating});
                ArrayList seriesMetaParts = new ArrayList();
                for (Object seriesMetaPart : seriesYearAndRating) {
                    String seriesValue = (String) seriesMetaPart;
                    if (!StringUtils.isBlank(seriesValue) && !seriesValue.equals("0") && !seriesValue.equals("0.0")) {
                        seriesMetaParts.add(seriesMetaPart);
                    }
                }
                // Kept values are joined with a spaced bullet; year "2019" and rating "7.5" give
                // "2019  •  7.5", while rating "0.0" leaves just "2019".
                String seriesMetaText = ListUtils.joinToString(seriesMetaParts, "  •  ", null, 62);
                TextView seriesMetaLine = new TextView(activity);
                // When both values were dropped, the joined text is blank and the line shows a
                // fixed series label instead.
                if (StringUtils.isBlank(seriesMetaText)) {
                    seriesMetaText = "SÉRIE";
                }
                seriesMetaLine.setText(seriesMetaText);
                seriesMetaLine.setTextColor(Color.rgb(169, 184, 204));
                seriesMetaLine.setTextSize(9.5f);
                seriesMetaLine.setGravity(Gravity.CENTER);
                seriesMetaLine.setMaxLines(1);
                seriesMetaLine.setEllipsize(TextUtils.TruncateAt.END);
                seriesMetaLine.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dpToPx(15)));
                // A null category id becomes the empty string, so the load listener never receives
                // null for it.
                String seriesCategoryId = activity.playerState.seriesCategoryId;
                if (seriesCategoryId == null) {
                    seriesCategoryId = "";
                }
                String seriesLogCategoryId = seriesCategoryId;
                // Taken just before the request is built, so the listener can measure the poster
                // load time from here.
                long seriesRequestStart = SystemClock.elapsedRealtime();
                // The decode size is set to the poster box, and centerCrop fills that box,
                // trimming edges rather than letterboxing.
                ImageRequestOptions options = (ImageRequestBuilder) ((ImageRequestBuilder) com.bumptech.glide.Glide.getRetriever(activity).get(activity).load(series.poster).override(activity.dpToPx(142), activity.dpToPx(174))).centerCrop();
                // Forces a NullPointerException here if the builder came back null, before set is
                // called on it.
                options.getClass();
                ImageRequestBuilder request = (ImageRequestBuilder) options.set(DecodeOptions.ALLOW_HARDWARE_CONFIG, Boolean.TRUE);
                // The listener is tagged with the series section, the category id, the series id
                // as text and the name, so each logged load can be traced to a card.
                LogoLoadListener listener = new LogoLoadListener(seriesRequestStart, activity, "SERIES", seriesLogCategoryId, String.valueOf(series.seriesId), series.name);
                // replaces any previous listeners with this single one
                request.listeners = null;
                (request.listeners = new ArrayList<>()).add(listener);
                ((ImageRequestBuilder) ((ImageRequestBuilder) request.dontAnimate()).cacheAll()).into(seriesPoster);
                // The poster sits inside a FrameLayout so the badge added below can overlay its
                // corner.
                FrameLayout seriesPosterFrame = new FrameLayout(activity);
                seriesPosterFrame.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dpToPx(174)));
                seriesPosterFrame.addView(seriesPoster, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                int seriesId = series.seriesId;
                // When the in-memory new-series ids are empty but the category cache under the
                // local new-series key holds entries, the ids are rebuilt first, so the badge test
                // below does not miss them.
                if (activity.newSeriesIds.isEmpty()) {
                    Collection cachedNewSeries = (List) activity.categoryItemsCache.get("__local_new_series__");
                    if (!(cachedNewSeries == null ? EmptyList.INSTANCE : cachedNewSeries).isEmpty()) {
                        activity.refreshNewItemIds();
                    }
                }
                if (activity.newSeriesIds.contains(seriesId)) {
                    TextView seriesBadge = activity.createNovoBadge();
                    // The badge wraps its content (-2) and gets 7dp top and end margins inside the
                    // poster frame.
                    FrameLayout.LayoutParams seriesBadgeParams = new FrameLayout.LayoutParams(-2, -2, 8388661);
                    seriesBadgeParams.topMargin = activity.dpToPx(7);
                    seriesBadgeParams.setMarginEnd(activity.dpToPx(7));
                    seriesPosterFrame.addView(seriesBadge, seriesBadgeParams);
                }
                // Add order sets the vertical stack: poster frame, then title, then meta line.
                seriesCard.addView(seriesPosterFrame);
                seriesCard.addView(seriesTitle);
                seriesCard.addView(seriesMetaLine);
                // All three listeners get the same grid-wide position; the focus listener also
                // gets the title view so it can act on it when focus changes.
                seriesCard.setOnFocusChangeListener(new CardFocusListener(activity, seriesTitle, seriesPosition, series, 1));
                seriesCard.setOnKeyListener(new GridKeyListener(activity, seriesCard, seriesPosition, 1));
                seriesCard.setOnClickListener(new ActionClickListener(activity, series, seriesCard, 4));
                return seriesCard;
            // Any kind other than 0 falls through here and treats the list as movies.
            default:
                MovieItem movie = (MovieItem) list.get(index);
                Integer moviePosition = Integer.valueOf(offset + index);
                LinearLayout movieCard = new LinearLayout(activity);
                movieCard.setOrientation(LinearLayout.VERTICAL);
                movieCard.setGravity(Gravity.CENTER);
                movieCard.setFocusable(true);
                movieCard.setFocusableInTouchMode(true);
                movieCard.setClickable(true);
                movieCard.setBackground(activity.cardBackground(false));
                movieCard.setElevation(activity.dpToPx(2));
                movieCard.setPadding(activity.dpToPx(7), activity.dpToPx(7), activity.dpToPx(7), activity.dpToPx(7));
                GridLayout.LayoutParams movieCardParams = new GridLayout.LayoutParams();
                movieCardParams.width = activity.dpToPx(142);
                movieCardParams.height = activity.dpToPx(232);
                movieCardParams.setMargins(activity.dpToPx(4), activity.dpToPx(6), activity.dpToPx(4), activity.dpToPx(6));
                movieCard.setLayoutParams(movieCardParams);
                ImageView moviePoster = new ImageView(activity);
                // FIT_CENTER over an opaque dark fill shows the whole poster with bars around it,
                // unlike the series branch, which crops.
                moviePoster.setScaleType(ImageView.ScaleType.FIT_CENTER);
                moviePoster.setBackgroundColor(Color.rgb(2, 6, 15));
                moviePoster.setAdjustViewBounds(true);
                moviePoster.setClipToOutline(true);
                moviePoster.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                GradientDrawable moviePosterBackground = new GradientDrawable();
                Helpers.applyCornerAndColor(moviePosterBackground, activity.dpToPx(10), 2, 6, 15);
                moviePoster.setBackground(moviePosterBackground);
                moviePoster.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dpToPx(174)));
                moviePoster.setContentDescription(movie.name);
                TextView movieTitle = new TextView(activity);
                movieTitle.setText(movie.name);
                movieTitle.setTextColor(Color.WHITE);
                movieTitle.setTextSize(12.8f);
                movieTitle.setGravity(Gravity.CENTER);
                movieTitle.setMaxLines(2);
                movieTitle.setEllipsize(TextUtils.TruncateAt.END);
                movieTitle.setPadding(activity.dpToPx(3), activity.dpToPx(6), activity.dpToPx(3), 0);
                movieTitle.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dpToPx(36)));
                Iterable movieYearAndRating = ArrayUtils.asList(new String[]{movie.year, movie.rating});
                ArrayList movieMetaParts = new ArrayList();
                for (Object movieMetaPart : movieYearAndRating) {
                    String movieValue = (String) movieMetaPart;
                    if (!StringUtils.isBlank(movieValue) && !movieValue.equals("0") && !movieValue.equals("0.0")) {
                        movieMetaParts.add(movieMetaPart);
                    }
                }
                // Same filtering and join as the series branch; a blank result falls back to a
                // fixed movie label.
                String movieMetaText = ListUtils.joinToString(movieMetaParts, "  •  ", null, 62);
                TextView movieMetaLine = new TextView(activity);
                if (StringUtils.isBlank(movieMetaText)) {
                    movieMetaText = "FILME";
                }
                movieMetaLine.setText(movieMetaText);
                movieMetaLine.setTextColor(Color.rgb(169, 184, 204));
                movieMetaLine.setTextSize(9.5f);
                movieMetaLine.setGravity(Gravity.CENTER);
                movieMetaLine.setMaxLines(1);
                movieMetaLine.setEllipsize(TextUtils.TruncateAt.END);
                movieMetaLine.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dpToPx(15)));
                // Uses the movie category id, again turned to the empty string when null, for the
                // listener's log tag.
                String movieCategoryId = activity.playerState.movieCategoryId;
                if (movieCategoryId == null) {
                    movieCategoryId = "";
                }
                String movieLogCategoryId = movieCategoryId;
                long movieRequestStart = SystemClock.elapsedRealtime();
                // fitCenter matches the view's FIT_CENTER, so the decoded image is not cropped.
                ImageRequestBuilder movieRequest = (ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) com.bumptech.glide.Glide.getRetriever(activity).get(activity).load(movie.poster).override(activity.dpToPx(142), activity.dpToPx(174))).fitCenter()).set(DecodeOptions.ALLOW_HARDWARE_CONFIG, Boolean.TRUE);
                // Logged under the movies section with the stream id, which is also the key for
                // the new-movie check below.
                LogoLoadListener movieListener = new LogoLoadListener(movieRequestStart, activity, "MOVIES", movieLogCategoryId, String.valueOf(movie.streamId), movie.name);
                // replaces any previous listeners with this single one
                movieRequest.listeners = null;
                (movieRequest.listeners = new ArrayList<>()).add(movieListener);
                ((ImageRequestBuilder) ((ImageRequestBuilder) movieRequest.dontAnimate()).cacheAll()).into(moviePoster);
                FrameLayout moviePosterFrame = new FrameLayout(activity);
                moviePosterFrame.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dpToPx(174)));
                moviePosterFrame.addView(moviePoster, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                int streamId = movie.streamId;
                // Mirrors the series lazy refresh, but the movie branch reads its cached list from
                // channelCache under the local new-movies key.
                if (activity.newMovieIds.isEmpty()) {
                    Collection cachedNewMovies = (List) activity.channelCache.get("__local_new_movies__");
                    if (!(cachedNewMovies == null ? EmptyList.INSTANCE : cachedNewMovies).isEmpty()) {
                        activity.refreshNewItemIds();
                    }
                }
                if (activity.newMovieIds.contains(streamId)) {
                    TextView movieBadge = activity.createNovoBadge();
                    FrameLayout.LayoutParams movieBadgeParams = new FrameLayout.LayoutParams(-2, -2, 8388661);
                    movieBadgeParams.topMargin = activity.dpToPx(7);
                    movieBadgeParams.setMarginEnd(activity.dpToPx(7));
                    moviePosterFrame.addView(movieBadge, movieBadgeParams);
                }
                movieCard.addView(moviePosterFrame);
                movieCard.addView(movieTitle);
                movieCard.addView(movieMetaLine);
                // The movie branch passes 0 where the series branch passes 1 to the focus and key
                // listeners, and 0 rather than 4 to the click listener.
                movieCard.setOnFocusChangeListener(new CardFocusListener(activity, movieTitle, moviePosition, movie, 0));
                movieCard.setOnKeyListener(new GridKeyListener(activity, movieCard, moviePosition, 0));
                movieCard.setOnClickListener(new ActionClickListener(activity, movie, movieCard, 0));
                return movieCard;
        }
    }
}
