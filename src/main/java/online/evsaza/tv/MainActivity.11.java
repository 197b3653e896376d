package online.evsaza.tv;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.a;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import online.sinalpremium.player.R;
import unnamed.ActivityCallbacks;
import unnamed.ActivityHelper;
import unnamed.ActivityLink;
import unnamed.ArrayUtils;
import unnamed.BrowseState;
import unnamed.CachedPrograms;
import unnamed.CatalogState;
import unnamed.ChannelCategory;
import unnamed.ChannelItem;
import unnamed.ChannelMatcher;
import unnamed.ClickHandler;
import unnamed.CollectionUtil;
import unnamed.CommonUtils;
import unnamed.ContentType3;
import unnamed.DispatchTask;
import unnamed.EpgCache;
import unnamed.EpgPair;
import unnamed.FavoriteItem;
import unnamed.FavoriteKind;
import unnamed.FavoriteStore;
import unnamed.FocusHandler;
import unnamed.HostActivity;
import unnamed.ImageRequestBuilder;
import unnamed.ListUtils;
import unnamed.LoginState;
import unnamed.LogoLoadListener;
import unnamed.MovieInfo;
import unnamed.PlaybackState;
import unnamed.PlayerController2;
import unnamed.RemindService;
import unnamed.ScoredItem;
import unnamed.SearchSession;
import unnamed.SeriesDetails;
import unnamed.SeriesItem;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.SynchronizedLazy;
import unnamed.TileStyle;
import unnamed.TimeFormatter;
import unnamed.TimedItem;
import unnamed.TintInfo;
import unnamed.TrackParametersBuilder;

public final class MainActivity extends Activity implements ActivityCallbacks, HostActivity {
    public Button favoritesButton;
    public Button customerCenterButton;
    public View customerCenterBlock;
    public Button liveFavoritesButton;
    public long moviePosition2;
    public Button livePreviewFavoriteButton;
    public Button liveFullscreenFavoriteButton;
    public Button tvButton;
    public ScrollView menuScroll;
    public Button moviePlayerFavoriteButton;
    public DispatchTask pendingLiveRunnable;
    public View searchContainer;
    public Button moviesButton;
    public long livePreviewChannelId;
    public Button seriesButton;
    public TextView statusText;
    public Button moviePlayerScreenModeButton;
    public Button settingsButton;
    public TextView infoText;
    public Button livePlayerFavoriteOverlayButton;
    public Button seriesDetailsFavoriteButton;
    public LinearLayout continueWatchingList;
    public View continueWatchingHeader;
    public View continueWatchingScroll;
    public TextView continueWatchingStatus;
    public ScrollView detailsScroll;
    public TextView detailsText;
    public PlayerController2 playerController2;
    public boolean started;
    public boolean resumed;
    public Button aboutButton;
    public TextView liveStatusText;
    public Button exitButton;
    public TextView movieCatalogRangeText;
    public int selectedIndex;
    public int gridColumns;
    public TextView moviePlayerTitle;
    public boolean movieIsFiltered;
    public LoginState loginState;
    public Button movieSearchButton;
    public Button movieDetailsFavoriteButton;
    public View liveBackButton;
    public View sectionContainer;
    public TextView livePreviewTitle;
    public View topArtwork;
    public Button moviesSearchButton;
    public SearchSession searchSession;
    public View mainContainer;
    public TextView livePreviewInfo;
    public PlayerView moviePlayerView;
    public ImageView livePreviewLogo;
    public View layerContainer;
    public TextView movieDetailsTitle;
    public TextView searchStatusText;
    public TextView liveEpgInfoText;
    public TextView seriesDetailsTitle;
    public Button searchVoiceButton;
    public Button moviesFavoritesButton;
    public TextView seriesDetailsText;
    public TextView movieSeekOverlay;
    public Button seriesFavoritesButton;
    public final ActivityLink activityLink = new ActivityLink(this);
    public final ActivityHelper activityHelper;
    public boolean paused;
    public final CatalogState playerState;
    public final ConcurrentHashMap channelCache;
    public final LinkedHashMap movieCache;
    public final TintInfo playerHolder;
    public final RemindService remindService;
    public final ConcurrentHashMap categoryItemsCache;
    public final LinkedHashMap channelCacheOrder;
    public SeriesDetails seriesDetails;
    public List liveChannels;
    public final Handler uiHandler;
    public final SynchronizedLazy catalogRepo;
    public final SynchronizedLazy iptvRepo;
    public final Handler seekHandler;
    public final Handler mainHandler3;
    public final String preferenceKey;

    /**
     * A selected button is drawn orange with black text and grows to 102 % over 90 ms. Unselecting
     * animates it back to 100 %.
     */
    public final void styleButton(Button button, boolean selected) {
        button.setBackground(createButtonBackground(selected));
        button.setTextColor(selected ? Color.BLACK : Color.WHITE);
        button.animate()
                .scaleX(selected ? 1.02f : 1f)
                .scaleY(selected ? 1.02f : 1f)
                .setDuration(90L)
                .start();
    }

    public final GradientDrawable createButtonBackground(boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dpToPx(10));
        drawable.setColor(selected ? Color.rgb(255, 138, 0) : Color.rgb(6, 59, 120));
        // The border is 2 dp when selected and 1 dp otherwise.
        drawable.setStroke(
                dpToPx(selected ? 2 : 1),
                selected ? Color.rgb(255, 241, 214) : Color.rgb(95, 168, 255)
        );
        return drawable;
    }

    /**
     * mode must not be null, because switching on a null String throws NullPointerException. Any
     * value other than FILL, ZOOM or WIDTH means FIT, labelled "AUTO".
     */
    public final void applyScreenMode(String mode) {
        int resizeMode;

        switch (mode) {
            case "FILL":
                resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL;
                break;
            case "ZOOM":
                resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
                break;
            case "WIDTH":
                resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH;
                break;
            default:
                resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT;
                break;
        }

        moviePlayerView.setResizeMode(
                resizeMode
        );

        moviePlayerScreenModeButton.setText(
                mode.equals("FILL") ? "TELA" :
                        mode.equals("ZOOM") ? "ZOOM" :
                                mode.equals("WIDTH") ? "LARG" :
                                        "AUTO"
        );
    }

    /**
     * saveWatchProgress runs before the controller, moviePosition2 and the selected series are
     * reset, so it still sees the state of the playback that is ending.
     */
    public final void releaseMoviePlayer() {
        remindService.clear(ContentType3.MOVIE);
        remindService.clear(ContentType3.EPISODE);

        saveWatchProgress();

        // Passing null removes every pending callback and message on these handlers, not just the
        // seek ones.
        seekHandler.removeCallbacksAndMessages(null);

        uiHandler.removeCallbacksAndMessages(null);

        if (movieSeekOverlay != null) {
            movieSeekOverlay.animate().cancel();
            movieSeekOverlay.setVisibility(View.GONE);
        }

        // The view is detached from the player before the player is released.
        moviePlayerView.setPlayer(null);

        PlaybackState controller =
                (PlaybackState) playerHolder.controller;

        if (controller != null) {
            // Any Throwable from stop, release or clear is swallowed, so the holder is still reset
            // below even if shutdown fails.
            try {
                controller.stop();
                controller.release();
                controller.clear();
            } catch (Throwable ignored) {
            }
        }

        playerHolder.controller = null;
        playerHolder.ready = false;
        moviePosition2 = 0L;
        getSeriesRepo().selected = null;
    }

    /**
     * Only makes these controls visible and enabled. Nothing here hides them again.
     */
    public final void showFavoriteControls() {
        favoritesButton.setVisibility(View.VISIBLE);

        for (Button button : ArrayUtils.toList(
                new Button[]{
                        liveFavoritesButton,
                        livePreviewFavoriteButton,
                        liveFullscreenFavoriteButton,
                        moviesFavoritesButton,
                        seriesFavoritesButton,
                        movieDetailsFavoriteButton,
                        seriesDetailsFavoriteButton,
                        moviePlayerFavoriteButton,
                        livePlayerFavoriteOverlayButton
                }
        )) {
            button.setVisibility(View.VISIBLE);
        }

        customerCenterBlock.setVisibility(View.VISIBLE);
        customerCenterButton.setEnabled(true);
        continueWatchingHeader.setVisibility(View.VISIBLE);
        continueWatchingScroll.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the row from scratch on every call, since all existing card views are removed
     * first.
     */
    public final void buildContinueWatchingList() {
        continueWatchingList.removeAllViews();

        // Only items watched for at least 30 s and not yet past 95 % of their duration
        List<ScoredItem> items = new ArrayList<>();
        for (Object entry : getSeriesRepo().items.list()) {
            ScoredItem item = (ScoredItem) entry;
            if (item.durationMs > 0L &&
                    item.positionMs >= 30_000L &&
                    item.positionMs < (long) (item.durationMs * 0.95)) {
                items.add(item);
            }
        }

        continueWatchingStatus.setText(
                items.isEmpty() ? getString(R.string.continue_watching_empty) : getString(R.string.continue_watching_count, items.size())
        );

        // When nothing qualifies, a single placeholder card is added and no item cards are built.
        if (items.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText(getString(R.string.continue_watching_empty));
            empty.setTextColor(Color.rgb(150, 160, 155));
            empty.setTextSize(15);
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(dpToPx(30), dpToPx(20), dpToPx(30), dpToPx(20));
            empty.setBackground(buildCardBackground(false));
            continueWatchingList.addView(
                    empty,
                    new LinearLayout.LayoutParams(
                            dpToPx(300),
                            dpToPx(150)
                    )
            );
            return;
        }

        int index = 0;

        // At most 10 cards are shown. Example: duration 3_600_000 and position 1_800_000 give 50 %
        // and 1_800_000 ms remaining. The 95 % cutoff for that duration is 3_420_000.
        for (ScoredItem item : ListUtils.take(items, 10)) {
            // The index is captured before it is incremented, so the first card gets 0. The click
            // handler and the up-focus mapping below both use this value.
            int currentIndex = index++;

            long progress = item.positionMs;
            String title = item.title;
            String subtitle = item.subtitle;
            // Math.max(1, …) keeps the division defined even with a zero duration, and the clamp
            // keeps the bar between 0 and 100.
            int percent = CollectionUtil.clamp(
                    (int) (progress * 100L / Math.max(1L, item.durationMs)),
                    0,
                    100
            );
            long remaining =
                    Math.max(
                            0L,
                            item.durationMs - item.positionMs
                    );

            LinearLayout card = new LinearLayout(this);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setFocusable(true);
            card.setFocusableInTouchMode(true);
            card.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8));
            card.setBackground(buildCardBackground(false));

            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            dpToPx(176),
                            dpToPx(222)
                    );
            params.setMarginEnd(dpToPx(14));
            card.setLayoutParams(params);

            card.setContentDescription(
                    new StringBuilder()
                            .append(title)
                            .append(StringUtils.isNullOrEmpty(subtitle) ? "" : ", " + subtitle)
                            .append(", ")
                            .append(percent)
                            .append("% assistido, ")
                            .append(formatWatchDuration(remaining))
                            .append(" restantes")
                            .toString()
            );

            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setAdjustViewBounds(false);
            image.setPadding(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4));
            image.setBackgroundColor(Color.TRANSPARENT);
            image.setClipToOutline(true);
            image.setOutlineProvider(ViewOutlineProvider.BACKGROUND);

            GradientDrawable imageBackground = new GradientDrawable();
            imageBackground.setCornerRadius(dpToPx(9));
            imageBackground.setColor(Color.BLACK);
            image.setBackground(imageBackground);

            card.addView(
                    image,
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            dpToPx(142)
                    )
            );

            ((ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) a.c(this).c(this).m(item.imageUrl).g())
                    .withStyle()).withTransition()).into(image);

            TextView label = new TextView(this);
            label.setText(title);
            label.setTextColor(Color.WHITE);
            label.setTextSize(14);
            label.setMaxLines(1);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setPadding(dpToPx(3), dpToPx(6), dpToPx(3), 0);

            card.addView(
                    label,
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            dpToPx(24)
                    )
            );

            // Barra de progresso
            ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            progressBar.setProgress(percent);
            progressBar.setProgressTintList(ColorStateList.valueOf(Color.rgb(25, 200, 255)));
            progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.rgb(40, 60, 50)));

            LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(5));
            progressParams.topMargin = dpToPx(3);
            card.addView(progressBar, progressParams);

            // Subtitulo
            TextView subtitleView = new TextView(this);
            // An empty subtitle falls back to a movie label, or to a season and episode label for
            // any type other than "movie".
            if (StringUtils.isNullOrEmpty(subtitle)) {
                subtitle = item.type.equals("movie") ? getString(R.string.continue_watching_movie) :
                        getString(R.string.continue_watching_episode, item.season, item.episode);
            }
            subtitleView.setText(subtitle);
            subtitleView.setTextColor(Color.rgb(190, 200, 195));
            subtitleView.setTextSize(11);
            subtitleView.setMaxLines(1);
            subtitleView.setEllipsize(TextUtils.TruncateAt.END);
            subtitleView.setPadding(dpToPx(3), dpToPx(4), dpToPx(3), 0);
            card.addView(subtitleView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(18)
            ));

            TextView remainingView = new TextView(this);
            remainingView.setText(
                    getString(R.string.continue_watching_remaining,
                            formatWatchDuration(remaining), percent));
            remainingView.setTextColor(Color.rgb(145, 165, 155));
            remainingView.setTextSize(10);
            remainingView.setMaxLines(1);
            remainingView.setEllipsize(TextUtils.TruncateAt.END);
            remainingView.setPadding(dpToPx(3), dpToPx(1), dpToPx(3), 0);
            card.addView(remainingView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(17)
            ));

            card.setOnFocusChangeListener(new FocusHandler(this, 3));
            card.setOnClickListener(new ClickHandler(this, item, currentIndex));

            // The first three cards move focus up to the TV, movies and series buttons. Every
            // later card goes up to favorites.
            int upTarget;
            switch (currentIndex) {
                case 0:
                    upTarget = R.id.tvButton;
                    break;
                case 1:
                    upTarget = R.id.moviesButton;
                    break;
                case 2:
                    upTarget = R.id.seriesButton;
                    break;
                default:
                    upTarget = R.id.favoritesButton;
                    break;
            }
            card.setNextFocusUpId(upTarget);

            continueWatchingList.addView(card);
        }
    }

    // Keeps the current entry and the most recent `keep` others of each cache; the rest is dropped
    public final void trimCaches(int keep) {
        // Keys to drop are collected first and removed afterwards, so neither map is changed while
        // its keySet is being iterated.
        synchronized (movieCache) {
            String current = playerState.currentCacheKey;
            ArrayList candidates = new ArrayList<>();
            for (Object key : movieCache.keySet()) {
                if (!CommonUtils.areEqual((String) key, current)) {
                    candidates.add(key);
                }
            }

            Set keep2 = ListUtils.toSet(ListUtils.takeLast(keep, candidates));
            ArrayList removeKeys = new ArrayList<>();
            for (Object key : movieCache.keySet()) {
                String name = (String) key;
                if (!CommonUtils.areEqual(name, current) && !keep2.contains(name)) {
                    removeKeys.add(key);
                }
            }

            for (String key : (List<String>) ListUtils.copyOf(removeKeys)) {
                // movieCache and channelCache share keys, so an evicted key is removed from both
                // together.
                movieCache.remove(key);
                channelCache.remove(key);
            }
        }
        synchronized (channelCacheOrder) {
            String listKey = playerState.currentListKey;
            ArrayList candidates = new ArrayList<>();
            for (Object key : channelCacheOrder.keySet()) {
                if (!CommonUtils.areEqual((String) key, listKey)) {
                    candidates.add(key);
                }
            }

            Set keep2 = ListUtils.toSet(ListUtils.takeLast(keep, candidates));
            ArrayList removeKeys = new ArrayList<>();
            for (Object key : channelCacheOrder.keySet()) {
                String name = (String) key;
                if (!CommonUtils.areEqual(name, listKey) && !keep2.contains(name)) {
                    removeKeys.add(key);
                }
            }

            for (String key : (List<String>) ListUtils.copyOf(removeKeys)) {
                // channelCacheOrder and categoryItemsCache share keys and are trimmed together,
                // under the lock of channelCacheOrder.
                channelCacheOrder.remove(key);
                categoryItemsCache.remove(key);
            }
        }
    }

    /**
     * Each call bumps livePreviewChannelId, so a guide reply for a channel the user has already
     * moved past fails the id check in updateLiveEpg and is dropped.
     */
    public final void loadLivePreview(ChannelItem channelItem) {
        liveEpgInfoText.setText("Carregando programação...");

        // Cancels the delayed fetch of the previous channel, so at most one guide request is ever
        // pending.
        DispatchTask task = pendingLiveRunnable;
        if (task != null) mainHandler3.removeCallbacks(task);

        final long id = ++livePreviewChannelId;
        final String info = Strings.concat(
                getCredentialStore().get("server_enc"),
                "|",
                getCredentialStore().get("user_enc"));

        // The cache key joins the stored server and user values with "|", so cached guides never
        // cross between accounts.
        CachedPrograms cached = EpgCache.loadPrograms((EpgCache) iptvRepo.getValue(), info, channelItem.streamId);

        // A cached guide is shown right away. Otherwise the fetch waits 280 ms, so moving focus
        // quickly across channels cancels it before it runs.
        if (cached != null) {
            updateLiveEpg(channelItem, cached.epg, id);
        } else {
            pendingLiveRunnable = new DispatchTask(id, this, channelItem);
            mainHandler3.postDelayed(pendingLiveRunnable, 280L);
        }

        // A channel with no logo shows the app logo and returns early. The guide request above has
        // already been made either way.
        if (StringUtils.isNullOrEmpty(channelItem.logo)) {
            livePreviewLogo.setImageResource(R.drawable.brand_app_logo);
            return;
        }

        String slug = playerState.activeCategory != null ? playerState.activeCategory : "";

        long startedAt = SystemClock.elapsedRealtime();
        ImageRequestBuilder request = (ImageRequestBuilder) a.c(this).c(this).m(channelItem.logo).g();
        LogoLoadListener listener = new LogoLoadListener(
                startedAt,
                this,
                "LIVE",
                slug,
                String.valueOf(channelItem.streamId),
                channelItem.name
        );
        // Replaces any listeners already on the request, so only this LogoLoadListener gets the
        // load result.
        request.listeners = null;
        (request.listeners = new ArrayList<>()).add(listener);
        ((ImageRequestBuilder) ((ImageRequestBuilder) request.withStyle()).withTransition())
                .into(livePreviewLogo);
    }

    public final void toggleMovieFavorite(MovieInfo movie) {
        // toggle returns true when the item was added, which picks the toast text. The button is
        // refreshed before the toast is shown.
        boolean added = getSeriesStore().toggle(new FavoriteItem(FavoriteKind.MOVIE, movie.streamId, movie.name,
                movie.icon, movie.rating, movie.year, null, null, 192));
        updateMovieFavoriteButton(movie.streamId);
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, added ? R.string.favorite_added : R.string.favorite_removed, 0).show();
    }

    public final void toggleSeriesFavorite(SeriesItem series) {
        boolean added = getSeriesStore().toggle(new FavoriteItem(FavoriteKind.SERIES, series.seriesId, series.name,
                series.cover, series.rating, series.year, null, null, 192));
        updateSeriesFavoriteButton(series.seriesId);
        Toast.makeText(this, added ? R.string.favorite_added : R.string.favorite_removed, 0).show();
    }

    public final ArrayList buildLiveCategories(String server, String user, String kind) {
        Iterable categories = getCategoryRepo().getCategories(server, user, kind);
        ArrayList list = new ArrayList<>();
        for (Object category : categories) {
            if (!CommonUtils.areEqual(((ChannelCategory) category).id, "0")) {
                list.add(category);
            }
        }
        return ListUtils.plus(CommonUtils.listOf(new ChannelCategory("0", "Todos os Canais")), list);
    }

    /**
     * Also requires the preview title to still equal the channel name, so a reply arriving after a
     * switch to another channel is never shown.
     */
    public final void updateLiveEpg(ChannelItem channelItem, EpgPair epg, long requestId) {
        // Ignores results of older requests and channels no longer shown in the preview
        if (requestId == livePreviewChannelId && playerState.section == BrowseState.LIVE_TV) {
            if (CommonUtils.areEqual(livePreviewTitle.getText().toString(), channelItem.name)) {
                int number = channelItem.number;
                // Channel numbers below 1 are shown as 1. With %03d, 7 becomes "Canal 007" and
                // 1234 stays "Canal 1234".
                if (number < 1) {
                    number = 1;
                }
                // A guide that does not match the channel is fetched again with the same
                // requestId, so the new reply can still pass the id check.
                if (!ChannelMatcher.matches(channelItem, epg)) {
                    refreshLiveEpg(channelItem, requestId);
                    return;
                }
                TimedItem current = epg.current;
                TimedItem next = epg.next;
                livePreviewInfo.setText(String.format("Canal %03d", number));
                // Four cases: both programs, only the current one, only the next one, or neither.
                // A missing side is labelled as not provided rather than hidden.
                String text;
                if (current != null && next != null) {
                    text = ("AGORA  " + current.title + "  \u2022  " + TimeFormatter.format(current.start) + "\u2013"
                            + TimeFormatter.format(current.end) + "\n")
                            .concat("PR\u00d3XIMO  " + next.title + "  \u2022  " + TimeFormatter.format(next.start));
                } else if (current != null) {
                    text = "AGORA  " + current.title + "  \u2022  " + TimeFormatter.format(current.start) + "\u2013"
                            + TimeFormatter.format(current.end) + "\nPR\u00d3XIMO  n\u00e3o informado";
                } else if (next != null) {
                    text = "AGORA  programa\u00e7\u00e3o n\u00e3o informada\nPR\u00d3XIMO  " + next.title + "  \u2022  "
                            + TimeFormatter.format(next.start);
                } else {
                    text = "Programa\u00e7\u00e3o n\u00e3o dispon\u00edvel";
                }
                liveEpgInfoText.setText(text);
            }
        }
    }

    public final void updateRequestOptions(PlaybackState player) {
        SharedPreferences prefs =
                getSharedPrefs();

        // The preference defaults to true, so the text renderer stays enabled until the value is
        // stored as false.
        boolean r2 = prefs.getBoolean(preferenceKey, true);

        TileStyle options =
                (TileStyle) player.getOptions();

        TrackParametersBuilder builder =
                new TrackParametersBuilder(options);

        // Renderer type 3 is the text (subtitle) track
        builder.setRendererDisabled(
                3,
                !r2
        );

        player.applyOptions(
                builder.build()
        );
    }

}
