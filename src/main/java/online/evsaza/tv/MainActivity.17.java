package online.evsaza.tv;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.a;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ActionClickListener2;
import unnamed.ActivityCallbacks;
import unnamed.ActivityHelper;
import unnamed.ActivityHost;
import unnamed.ActivityRunnable;
import unnamed.ArrayUtils;
import unnamed.ButtonFocusListener;
import unnamed.CatalogState;
import unnamed.ChannelType;
import unnamed.Checks;
import unnamed.ContentType;
import unnamed.FocusKeyListener;
import unnamed.FocusRequest;
import unnamed.FragmentNonConfig;
import unnamed.GroupFocusListener;
import unnamed.Helpers;
import unnamed.HostCallbacks;
import unnamed.HostController;
import unnamed.HostFragmentManager;
import unnamed.ImageRequestBuilder;
import unnamed.IntStringMap;
import unnamed.ListUtils;
import unnamed.MenuClickListener;
import unnamed.ModelStore;
import unnamed.NonConfigHolder;
import unnamed.NullChecks;
import unnamed.PlayerActionClickListener;
import unnamed.SearchResultItem;
import unnamed.SearchTextWatcher;
import unnamed.SeriesCategory;
import unnamed.StateHolder;
import unnamed.StringUtils;

/**
 * Main TV activity that switches between login, live, movie, series, favorites and search screens
 * inside one activity. Every view field starts null, and the methods here throw through
 * NullChecks.throwUninitialized when one is used before it is set.
 */
public final class MainActivity extends Activity implements ActivityCallbacks, HostCallbacks {
    public Button moviesButton;
    public Button seriesButton;
    public Button favoritesBackButton;
    public Button favoritesButton;
    public Button settingsButton;
    public Button customerCenterButton;
    public Button moviePlayerPlayPauseButton;
    public Button liveSearchButton;
    public Button seriesBackButton;
    public Button moviePlayerRewindButton;
    public Button liveFavoritesButton;
    public TextView seriesStatusText;
    public Button moviePlayerForwardButton;
    public Button livePreviewFavoriteButton;
    public LinearLayout seriesCategoriesList;
    public Button moviePlayerRewindFastButton;
    public Button liveFullscreenFavoriteButton;
    public Button moviePlayerForwardFastButton;
    public Button moviesSearchButton;
    public ScrollView contentScrollView;
    public Button moviePlayerInfoButton;
    public Button seriesSearchButton;
    public Button moviePlayerFavoriteButton;
    public Button moviePlayerAudioButton;
    public Button searchBackButton;
    public Button moviePlayerSubtitleButton;
    public Button moviePlayerScreenModeButton;
    public EditText searchInput;
    public Button searchVoiceButton;
    public Button livePlayerBackButton;
    public TextView searchStatusText;
    public Button livePlayerFavoriteOverlayButton;
    public Button seriesDetailsFavoriteButton;
    public Button livePlayerInfoButton;
    public Button seriesDetailsBackButton;
    public GridLayout searchResultsGrid;
    public Button moviesBackButton;
    public StateHolder currentState;
    public GridLayout contentGrid;
    /**
     * Busy flag shared by the screens; none of the methods here read or change it.
     */
    public boolean busy;
    public ScrollView detailsScrollView;
    public Button sectionCardOne;
    public ModelStore modelStore;
    public Button sectionCardTwo;
    public Button sectionCardThree;
    public Button sectionBackButton;
    public Button liveBackButton;
    /**
     * Next request index and the pending request map keyed by index. Both are restored from the
     * bundle in restoreFragmentState, and the map is never left null once that has run.
     */
    public int nextRequestIndex;
    public IntStringMap pendingRequests;
    public Button movieDetailsPlayButton;
    public Button movieDetailsFavoriteButton;
    /**
     * First card of the latest search results, or null when the last search found nothing.
     */
    public View firstSearchResult;
    public View loginContainer;
    public Button movieDetailsBackButton;
    public Button moviePlayerBackButton;
    public View overlayView;
    public TextView captionLabel;
    public PlayerView livePlayerView;
    public TextView detailLabel;
    public TextView headerLabel;
    public TextView infoLabel;
    public TextView summaryLabel;
    public Button actionButton;
    public TextView noteLabel;
    public View progressView;
    public EditText accountInput;
    public ViewGroup contentContainer;
    public TextView hintLabel;
    public View placeholderView;
    public TextView footerLabel;
    public TextView badgeLabel;
    public TextView extraLabel;
    public Button loginButton;
    public TextView statusText;
    public Button moviesFavoritesButton;
    public Button tvButton;
    public Button seriesFavoritesButton;
    public final ActivityHelper activityHelper = new ActivityHelper(this);
    public final HostController hostController;
    public final CatalogState catalogState;
    public List cachedItems;
    /**
     * Stored positions keyed by series category id and read in bindCategory. The map does not
     * accept null keys.
     */
    public final ConcurrentHashMap categoryPositions;
    public List recentItems;
    /**
     * Carries the favorite flash timer. flashLiveFavoriteButton clears every callback queued here,
     * not just its own.
     */
    public final Handler uiHandler;

    public final void showSearchResults(List list) {
        ViewGroup viewGroup = this.searchResultsGrid;
        if (viewGroup == null) {
            NullChecks.throwUninitialized("searchResultsGrid");
            throw null;
        }
        viewGroup.removeAllViews();
        // Cleared before rebuilding so a card from the previous search is never kept. It stays
        // null when the list is empty.
        this.firstSearchResult = null;
        boolean isEmpty = list.isEmpty();
        TextView textView = this.searchStatusText;
        // With no results there is no card to focus, so focus goes back to the search input after
        // the empty message is shown.
        if (isEmpty) {
            if (textView == null) {
                NullChecks.throwUninitialized("searchStatusText");
                throw null;
            }
            textView.setText(getString(online.sinalpremium.player.R.string.search_empty));
            EditText editText = this.searchInput;
            if (editText != null) {
                editText.requestFocus();
                return;
            } else {
                NullChecks.throwUninitialized("searchInput");
                throw null;
            }
        }
        if (textView == null) {
            NullChecks.throwUninitialized("searchStatusText");
            throw null;
        }
        textView.setText(getString(online.sinalpremium.player.R.string.search_count, Integer.valueOf(list.size())));
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            // Guards the running index against int overflow. The index only decides which card
            // becomes firstSearchResult.
            if (i < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            SearchResultItem searchResultItem = (SearchResultItem) obj;
            LinearLayout linearLayout = new LinearLayout(this);
            // Orientation 1 is vertical and gravity 17 is center, so the image sits above the
            // title inside the card.
            linearLayout.setOrientation(1);
            linearLayout.setGravity(17);
            linearLayout.setFocusable(true);
            linearLayout.setClickable(true);
            linearLayout.setBackground(buildCardBackground(false));
            linearLayout.setPadding(dpToPx(7), dpToPx(7), dpToPx(7), dpToPx(7));
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            ContentType contentType = searchResultItem.type;
            String imageUrl = searchResultItem.imageUrl;
            String title = searchResultItem.title;
            // Live channels get wider, shorter cards than movie and series posters
            layoutParams.width = dpToPx(contentType == ContentType.LIVE ? 205 : 160);
            layoutParams.height = dpToPx(contentType == ContentType.LIVE ? 190 : 245);
            layoutParams.setMargins(dpToPx(7), dpToPx(7), dpToPx(7), dpToPx(7));
            linearLayout.setLayoutParams(layoutParams);
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBackgroundColor(Color.TRANSPARENT);
            imageView.setAdjustViewBounds(true);
            // Example sizes: a live card is 205×190 dp with a 112 dp image, and a movie or series
            // card is 160×245 dp with a 174 dp image. Each has a 45 dp title under the image and 7
            // dp padding and margins.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, dpToPx(contentType == ContentType.LIVE ? 112 : 174)));
            imageView.setContentDescription(title);
            TextView textView2 = new TextView(this);
            textView2.setText(title);
            textView2.setTextColor(-1);
            textView2.setTextSize(13.0f);
            textView2.setGravity(17);
            // Titles are cut to two lines to fit the fixed 45 dp label height.
            textView2.setMaxLines(2);
            textView2.setLayoutParams(new LinearLayout.LayoutParams(-1, dpToPx(45)));
            // Glide loads an image only for a non-blank URL. Otherwise the transparent image view
            // stays empty and the card shows just its title.
            if (!StringUtils.isBlank(imageUrl)) {
                ((ImageRequestBuilder) a.c(this).c(this).m(imageUrl).g()).into(imageView);
            }
            linearLayout.addView(imageView);
            linearLayout.addView(textView2);
            linearLayout.setOnFocusChangeListener(new GroupFocusListener(this, searchResultItem, 0));
            linearLayout.setOnClickListener(new ActionClickListener2(this, searchResultItem, 0));
            ViewGroup gridLayout = this.searchResultsGrid;
            if (gridLayout == null) {
                NullChecks.throwUninitialized("searchResultsGrid");
                throw null;
            }
            gridLayout.addView(linearLayout);
            // Only the card at index 0 is remembered, so focus can later move into the grid at its
            // start.
            if (i == 0) {
                this.firstSearchResult = linearLayout;
            }
            i = i2;
        }
    }

    public final void flashLiveFavoriteButton() {
        // Returns without effect while the fullscreen favorite button is unset, so this may be
        // called before views are bound.
        if (this.liveFullscreenFavoriteButton == null) {
            return;
        }
        Handler handler = this.uiHandler;
        // A null token removes every pending callback and message on uiHandler, not only an
        // earlier flash. Repeated calls therefore restart the 1500 ms timer instead of stacking
        // several.
        handler.removeCallbacksAndMessages(null);
        View movieDetailsAdapter = this.liveFullscreenFavoriteButton;
        if (movieDetailsAdapter != null) {
            // Any running animation is cancelled and alpha is forced to 1. This makes the button
            // fully opaque even if an alpha animation was part way through.
            movieDetailsAdapter.animate().cancel();
            View movieDetailsAdapter2 = this.liveFullscreenFavoriteButton;
            if (movieDetailsAdapter2 != null) {
                movieDetailsAdapter2.setAlpha(1.0f);
                View movieDetailsAdapter3 = this.liveFullscreenFavoriteButton;
                if (movieDetailsAdapter3 != null) {
                    movieDetailsAdapter3.setVisibility(0);
                    // Visibility 0 is View.VISIBLE. ActivityRunnable 23 then runs 1500 ms after
                    // the button became visible.
                    handler.postDelayed(new ActivityRunnable(this, 23), 1500L);
                    return;
                } else {
                    NullChecks.throwUninitialized("liveFullscreenFavoriteButton");
                    throw null;
                }
            }
            NullChecks.throwUninitialized("liveFullscreenFavoriteButton");
            throw null;
        }
        NullChecks.throwUninitialized("liveFullscreenFavoriteButton");
        throw null;
    }

    @Override // android.app.Activity
    public final void startActivityForResult(Intent intent, int i) {
        // -1 is the platform value for starting without a result, so it skips checkRequestCode.
        // Every other code is checked before the platform call.
        if (i != -1) {
            checkRequestCode(i);
        }
        super.startActivityForResult(intent, i);
    }

    @Override // android.app.Activity
    public final void startIntentSenderForResult(IntentSender intentSender, int i, Intent intent, int i2, int i3, int i4)
            throws IntentSender.SendIntentException {
        // Same rule as startActivityForResult: only a code other than -1 is checked.
        if (i != -1) {
            checkRequestCode(i);
        }
        super.startIntentSenderForResult(intentSender, i, intent, i2, i3, i4);
    }

    public final void bindCategory(SeriesCategory seriesCategory, List list, boolean z) {
        Integer num = (Integer) this.categoryPositions.get(seriesCategory.id);
        // Reopens the category at its stored position, or at 0 when none is stored.
        // ConcurrentHashMap rejects a null key, so a category with a null id throws here.
        renderSeriesGrid(seriesCategory, list, z, num != null ? num.intValue() : 0, null);
    }

    public final void showLogin() {
        // The screen is set before the container switch, so anything reading the current screen
        // during showOnlyContainer already sees LOGIN.
        setCurrentScreen(ChannelType.LOGIN);
        View view = this.loginContainer;
        if (view != null) {
            showOnlyContainer(view);
            // The form starts disabled while the ready status is shown.
            setLoginFormEnabled(false);
            TextView textView = this.statusText;
            if (textView != null) {
                textView.setText(getString(online.sinalpremium.player.R.string.login_status_ready));
                View view2 = this.loginContainer;
                if (view2 != null) {
                    animateIn(view2);
                    View button = this.loginButton;
                    if (button != null) {
                        // Posted on loginButton's queue, so the runnable runs after the container
                        // is shown and its animation started, not during this call.
                        button.post(new ActivityRunnable(this, 2));
                        return;
                    } else {
                        NullChecks.throwUninitialized("loginButton");
                        throw null;
                    }
                }
                NullChecks.throwUninitialized("loginContainer");
                throw null;
            }
            NullChecks.throwUninitialized("statusText");
            throw null;
        }
        NullChecks.throwUninitialized("loginContainer");
        throw null;
    }

    /**
     * Wires every listener in one pass. Each view used here must already be set, or the first
     * missing one throws through NullChecks.throwUninitialized. The integer passed to each
     * listener selects its action. MenuClickListener and PlayerActionClickListener keep separate
     * numbers, so both using 12 does not clash.
     */
    public final void bindClickListeners() {
        Button button = this.loginButton;
        if (button == null) {
            NullChecks.throwUninitialized("loginButton");
            throw null;
        }
        button.setOnClickListener(new MenuClickListener(this, 11));
        Button button2 = this.tvButton;
        if (button2 == null) {
            NullChecks.throwUninitialized("tvButton");
            throw null;
        }
        button2.setOnClickListener(new MenuClickListener(this, 21));
        Button button3 = this.moviesButton;
        if (button3 == null) {
            NullChecks.throwUninitialized("moviesButton");
            throw null;
        }
        button3.setOnClickListener(new PlayerActionClickListener(this, 1));
        Button button4 = this.seriesButton;
        if (button4 == null) {
            NullChecks.throwUninitialized("seriesButton");
            throw null;
        }
        button4.setOnClickListener(new PlayerActionClickListener(this, 12));
        Button button5 = this.favoritesButton;
        if (button5 == null) {
            NullChecks.throwUninitialized("favoritesButton");
            throw null;
        }
        button5.setOnClickListener(new MenuClickListener(this, 5));
        Button button6 = this.settingsButton;
        if (button6 == null) {
            NullChecks.throwUninitialized("settingsButton");
            throw null;
        }
        button6.setOnClickListener(new MenuClickListener(this, 6));
        Button button7 = this.customerCenterButton;
        if (button7 == null) {
            NullChecks.throwUninitialized("customerCenterButton");
            throw null;
        }
        button7.setOnClickListener(new MenuClickListener(this, 7));
        Button button8 = this.liveSearchButton;
        if (button8 == null) {
            NullChecks.throwUninitialized("liveSearchButton");
            throw null;
        }
        button8.setOnClickListener(new MenuClickListener(this, 8));
        Button button9 = this.liveFavoritesButton;
        if (button9 == null) {
            NullChecks.throwUninitialized("liveFavoritesButton");
            throw null;
        }
        button9.setOnClickListener(new MenuClickListener(this, 9));
        Button button10 = this.livePreviewFavoriteButton;
        if (button10 == null) {
            NullChecks.throwUninitialized("livePreviewFavoriteButton");
            throw null;
        }
        button10.setOnClickListener(new MenuClickListener(this, 10));
        Button button11 = this.liveFullscreenFavoriteButton;
        if (button11 == null) {
            NullChecks.throwUninitialized("liveFullscreenFavoriteButton");
            throw null;
        }
        button11.setOnClickListener(new MenuClickListener(this, 12));
        Button button12 = this.moviesSearchButton;
        if (button12 == null) {
            NullChecks.throwUninitialized("moviesSearchButton");
            throw null;
        }
        button12.setOnClickListener(new MenuClickListener(this, 13));
        Button button13 = this.seriesSearchButton;
        if (button13 == null) {
            NullChecks.throwUninitialized("seriesSearchButton");
            throw null;
        }
        button13.setOnClickListener(new MenuClickListener(this, 14));
        Button button14 = this.moviesFavoritesButton;
        if (button14 == null) {
            NullChecks.throwUninitialized("moviesFavoritesButton");
            throw null;
        }
        button14.setOnClickListener(new MenuClickListener(this, 15));
        Button button15 = this.seriesFavoritesButton;
        if (button15 == null) {
            NullChecks.throwUninitialized("seriesFavoritesButton");
            throw null;
        }
        button15.setOnClickListener(new MenuClickListener(this, 16));
        Button button16 = this.searchBackButton;
        if (button16 == null) {
            NullChecks.throwUninitialized("searchBackButton");
            throw null;
        }
        button16.setOnClickListener(new MenuClickListener(this, 17));
        Button button17 = this.searchVoiceButton;
        if (button17 == null) {
            NullChecks.throwUninitialized("searchVoiceButton");
            throw null;
        }
        button17.setOnClickListener(new MenuClickListener(this, 18));
        EditText editText = this.searchInput;
        if (editText == null) {
            NullChecks.throwUninitialized("searchInput");
            throw null;
        }
        editText.addTextChangedListener(new SearchTextWatcher(this, 0));
        Button menuTv = this.tvButton;
        if (menuTv == null) {
            NullChecks.throwUninitialized("tvButton");
            throw null;
        }
        Button menuMovies = this.moviesButton;
        if (menuMovies == null) {
            NullChecks.throwUninitialized("moviesButton");
            throw null;
        }
        Button menuSeries = this.seriesButton;
        if (menuSeries == null) {
            NullChecks.throwUninitialized("seriesButton");
            throw null;
        }
        Button menuFavorites = this.favoritesButton;
        if (menuFavorites == null) {
            NullChecks.throwUninitialized("favoritesButton");
            throw null;
        }
        // Shared key handling for the main menu buttons
        Iterator iterator = ArrayUtils.listOf(new Button[]{menuTv, menuMovies, menuSeries, menuFavorites}).iterator();
        while (iterator.hasNext()) {
            ((Button) iterator.next()).setOnKeyListener(new FocusKeyListener(this, 4));
        }
        Button button22 = this.sectionBackButton;
        if (button22 == null) {
            NullChecks.throwUninitialized("sectionBackButton");
            throw null;
        }
        button22.setOnClickListener(new MenuClickListener(this, 19));
        Button button23 = this.liveBackButton;
        if (button23 == null) {
            NullChecks.throwUninitialized("liveBackButton");
            throw null;
        }
        button23.setOnClickListener(new MenuClickListener(this, 20));
        PlayerView view = this.livePlayerView;
        if (view == null) {
            NullChecks.throwUninitialized("livePlayerView");
            throw null;
        }
        // The built-in controller is off, so clicks and keys on the player reach the click and key
        // listeners set below.
        view.setUseController(false);
        PlayerView view2 = this.livePlayerView;
        if (view2 == null) {
            NullChecks.throwUninitialized("livePlayerView");
            throw null;
        }
        // FOCUS_BLOCK_DESCENDANTS: the player view itself takes the key events
        view2.setDescendantFocusability(393216);
        PlayerView view3 = this.livePlayerView;
        if (view3 == null) {
            NullChecks.throwUninitialized("livePlayerView");
            throw null;
        }
        view3.setClickable(true);
        PlayerView view4 = this.livePlayerView;
        if (view4 == null) {
            NullChecks.throwUninitialized("livePlayerView");
            throw null;
        }
        view4.setOnClickListener(new MenuClickListener(this, 22));
        PlayerView view5 = this.livePlayerView;
        if (view5 == null) {
            NullChecks.throwUninitialized("livePlayerView");
            throw null;
        }
        view5.setOnKeyListener(new FocusKeyListener(this, 5));
        Button button24 = this.favoritesBackButton;
        if (button24 == null) {
            NullChecks.throwUninitialized("favoritesBackButton");
            throw null;
        }
        button24.setOnClickListener(new MenuClickListener(this, 23));
        Button button25 = this.seriesBackButton;
        if (button25 == null) {
            NullChecks.throwUninitialized("seriesBackButton");
            throw null;
        }
        button25.setOnClickListener(new MenuClickListener(this, 24));
        Button button26 = this.seriesDetailsFavoriteButton;
        if (button26 == null) {
            NullChecks.throwUninitialized("seriesDetailsFavoriteButton");
            throw null;
        }
        button26.setOnClickListener(new MenuClickListener(this, 25));
        Button button27 = this.seriesDetailsBackButton;
        if (button27 == null) {
            NullChecks.throwUninitialized("seriesDetailsBackButton");
            throw null;
        }
        button27.setOnClickListener(new MenuClickListener(this, 26));
        Button button28 = this.moviesBackButton;
        if (button28 == null) {
            NullChecks.throwUninitialized("moviesBackButton");
            throw null;
        }
        button28.setOnClickListener(new MenuClickListener(this, 27));
        Button button29 = this.movieDetailsBackButton;
        if (button29 == null) {
            NullChecks.throwUninitialized("movieDetailsBackButton");
            throw null;
        }
        button29.setOnClickListener(new MenuClickListener(this, 28));
        Button button30 = this.moviePlayerBackButton;
        if (button30 == null) {
            NullChecks.throwUninitialized("moviePlayerBackButton");
            throw null;
        }
        button30.setOnClickListener(new MenuClickListener(this, 29));
        Button button31 = this.livePlayerBackButton;
        if (button31 == null) {
            NullChecks.throwUninitialized("livePlayerBackButton");
            throw null;
        }
        button31.setOnClickListener(new PlayerActionClickListener(this, 0));
        Button button32 = this.moviePlayerPlayPauseButton;
        if (button32 == null) {
            NullChecks.throwUninitialized("moviePlayerPlayPauseButton");
            throw null;
        }
        button32.setOnClickListener(new PlayerActionClickListener(this, 2));
        Button button33 = this.moviePlayerRewindButton;
        if (button33 == null) {
            NullChecks.throwUninitialized("moviePlayerRewindButton");
            throw null;
        }
        button33.setOnClickListener(new PlayerActionClickListener(this, 3));
        Button button34 = this.moviePlayerForwardButton;
        if (button34 == null) {
            NullChecks.throwUninitialized("moviePlayerForwardButton");
            throw null;
        }
        button34.setOnClickListener(new PlayerActionClickListener(this, 4));
        Button button35 = this.moviePlayerRewindFastButton;
        if (button35 == null) {
            NullChecks.throwUninitialized("moviePlayerRewindFastButton");
            throw null;
        }
        button35.setOnClickListener(new PlayerActionClickListener(this, 5));
        Button button36 = this.moviePlayerForwardFastButton;
        if (button36 == null) {
            NullChecks.throwUninitialized("moviePlayerForwardFastButton");
            throw null;
        }
        button36.setOnClickListener(new PlayerActionClickListener(this, 6));
        Button button37 = this.moviePlayerInfoButton;
        if (button37 == null) {
            NullChecks.throwUninitialized("moviePlayerInfoButton");
            throw null;
        }
        button37.setOnClickListener(new PlayerActionClickListener(this, 7));
        Button button38 = this.moviePlayerAudioButton;
        if (button38 == null) {
            NullChecks.throwUninitialized("moviePlayerAudioButton");
            throw null;
        }
        button38.setOnClickListener(new PlayerActionClickListener(this, 8));
        Button button39 = this.moviePlayerSubtitleButton;
        if (button39 == null) {
            NullChecks.throwUninitialized("moviePlayerSubtitleButton");
            throw null;
        }
        button39.setOnClickListener(new PlayerActionClickListener(this, 9));
        Button button40 = this.moviePlayerScreenModeButton;
        if (button40 == null) {
            NullChecks.throwUninitialized("moviePlayerScreenModeButton");
            throw null;
        }
        button40.setOnClickListener(new PlayerActionClickListener(this, 10));
        Button button41 = this.moviePlayerFavoriteButton;
        if (button41 == null) {
            NullChecks.throwUninitialized("moviePlayerFavoriteButton");
            throw null;
        }
        button41.setOnClickListener(new PlayerActionClickListener(this, 11));
        Button button42 = this.livePlayerFavoriteOverlayButton;
        if (button42 == null) {
            NullChecks.throwUninitialized("livePlayerFavoriteOverlayButton");
            throw null;
        }
        button42.setOnClickListener(new PlayerActionClickListener(this, 13));
        Button button43 = this.livePlayerInfoButton;
        if (button43 == null) {
            NullChecks.throwUninitialized("livePlayerInfoButton");
            throw null;
        }
        button43.setOnClickListener(new PlayerActionClickListener(this, 14));
        Button rewindFast = this.moviePlayerRewindFastButton;
        if (rewindFast == null) {
            NullChecks.throwUninitialized("moviePlayerRewindFastButton");
            throw null;
        }
        Button rewind = this.moviePlayerRewindButton;
        if (rewind == null) {
            NullChecks.throwUninitialized("moviePlayerRewindButton");
            throw null;
        }
        Button playPause = this.moviePlayerPlayPauseButton;
        if (playPause == null) {
            NullChecks.throwUninitialized("moviePlayerPlayPauseButton");
            throw null;
        }
        Button forward = this.moviePlayerForwardButton;
        if (forward == null) {
            NullChecks.throwUninitialized("moviePlayerForwardButton");
            throw null;
        }
        Button forwardFast = this.moviePlayerForwardFastButton;
        if (forwardFast == null) {
            NullChecks.throwUninitialized("moviePlayerForwardFastButton");
            throw null;
        }
        Button info = this.moviePlayerInfoButton;
        if (info == null) {
            NullChecks.throwUninitialized("moviePlayerInfoButton");
            throw null;
        }
        Button favorite = this.moviePlayerFavoriteButton;
        if (favorite == null) {
            NullChecks.throwUninitialized("moviePlayerFavoriteButton");
            throw null;
        }
        // Shared key handling for the movie player controls
        Iterator iterator1 = ArrayUtils.listOf(new Button[]{rewindFast, rewind, playPause, forward, forwardFast, info, favorite})
                .iterator();
        while (iterator1.hasNext()) {
            ((Button) iterator1.next()).setOnKeyListener(new FocusKeyListener(this, 6));
        }
        Button button44 = this.movieDetailsFavoriteButton;
        if (button44 == null) {
            NullChecks.throwUninitialized("movieDetailsFavoriteButton");
            throw null;
        }
        button44.setOnClickListener(new MenuClickListener(this, 0));
        Button button45 = this.movieDetailsPlayButton;
        if (button45 == null) {
            NullChecks.throwUninitialized("movieDetailsPlayButton");
            throw null;
        }
        button45.setOnClickListener(new MenuClickListener(this, 1));
        Button button46 = this.sectionCardOne;
        if (button46 == null) {
            NullChecks.throwUninitialized("sectionCardOne");
            throw null;
        }
        button46.setOnClickListener(new MenuClickListener(this, 2));
        Button button47 = this.sectionCardTwo;
        if (button47 == null) {
            NullChecks.throwUninitialized("sectionCardTwo");
            throw null;
        }
        button47.setOnClickListener(new MenuClickListener(this, 3));
        Button button48 = this.sectionCardThree;
        if (button48 == null) {
            NullChecks.throwUninitialized("sectionCardThree");
            throw null;
        }
        button48.setOnClickListener(new MenuClickListener(this, 4));
    }

    /**
     * Returns a new view on every call, because one view can have only one parent and each card
     * needs its own badge.
     */
    public final TextView createNovoBadge() {
        TextView textView = new TextView(this);
        textView.setText("NOVO");
        textView.setTextSize(9.5f);
        textView.setTextColor(-1);
        // Style 1 is Typeface.BOLD.
        textView.setTypeface(textView.getTypeface(), 1);
        textView.setGravity(17);
        textView.setPadding(dpToPx(7), dpToPx(3), dpToPx(7), dpToPx(3));
        GradientDrawable gradientDrawable = new GradientDrawable();
        Helpers.applyCornerAndColor(gradientDrawable, dpToPx(8), 6, 59, 120);
        // A 1 dp stroke outlines the badge against any poster colour behind it.
        gradientDrawable.setStroke(dpToPx(1), Color.rgb(25, 200, 255));
        textView.setBackground(gradientDrawable);
        // A 6 dp elevation draws the badge above sibling views that have lower elevation.
        textView.setElevation(dpToPx(6));
        return textView;
    }

    public final void showSeriesCategories(List list) {
        // Two fixed categories always come first
        List T = ArrayUtils.listOf(new SeriesCategory[]{new SeriesCategory("__local_new_series__", "Séries Novas"),
                new SeriesCategory("__all_series__", "Todas as Séries")});
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            SeriesCategory seriesCategory = (SeriesCategory) obj;
            // Incoming entries that isNewSeriesItem matches, or whose id is "__all_series__", are
            // dropped so the two fixed entries appear once. Example: 5 incoming categories, one
            // with id "__all_series__", give 2 + 4 = 6 buttons, and the status count shows 6.
            if (!isNewSeriesItem(seriesCategory) && !NullChecks.areEqual(seriesCategory.id, "__all_series__")) {
                arrayList.add(obj);
            }
        }
        List h0 = ListUtils.plus(T, arrayList);
        ViewGroup viewGroup = this.seriesCategoriesList;
        if (viewGroup == null) {
            NullChecks.throwUninitialized("seriesCategoriesList");
            throw null;
        }
        // Old buttons are removed first so repeated calls do not stack categories.
        viewGroup.removeAllViews();
        if (h0.isEmpty()) {
            TextView textView = this.seriesStatusText;
            if (textView == null) {
                NullChecks.throwUninitialized("seriesStatusText");
                throw null;
            }
            textView.setText(getString(online.sinalpremium.player.R.string.series_no_categories));
            Button button = this.seriesSearchButton;
            if (button != null) {
                button.requestFocus();
                return;
            } else {
                NullChecks.throwUninitialized("seriesSearchButton");
                throw null;
            }
        }
        TextView textView2 = this.seriesStatusText;
        if (textView2 == null) {
            NullChecks.throwUninitialized("seriesStatusText");
            throw null;
        }
        textView2.setText(getString(online.sinalpremium.player.R.string.series_categories_loaded, Integer.valueOf(h0.size())));
        int i = 0;
        for (Object obj2 : h0) {
            int i2 = i + 1;
            if (i < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            SeriesCategory seriesCategory2 = (SeriesCategory) obj2;
            Button categoryButton = createCategoryButton(seriesCategory2.name);
            categoryButton.setOnFocusChangeListener(new ButtonFocusListener(this, 2));
            categoryButton.setOnKeyListener(new FocusKeyListener(this, 3));
            categoryButton.setOnClickListener(new ActionClickListener2(this, seriesCategory2, 4));
            ViewGroup viewGroup2 = this.seriesCategoriesList;
            if (viewGroup2 == null) {
                NullChecks.throwUninitialized("seriesCategoriesList");
                throw null;
            }
            viewGroup2.addView(categoryButton);
            String str = seriesCategory2.id;
            CatalogState catalogState = this.catalogState;
            // Focus the selected category, or the first one when none is selected yet
            if (NullChecks.areEqual(str, catalogState.selectedSeriesCategoryId)
                    || (catalogState.selectedSeriesCategoryId == null && i == 0)) {
                // Focus is posted so it is requested after the button has been added. When the
                // selected id matches no button, this loop focuses nothing.
                categoryButton.post(new FocusRequest(categoryButton, 2));
            }
            i = i2;
        }
    }

    /**
     * The argument is a string resource id, not text.
     */
    public final void showStatus(int i) {
        TextView textView = this.statusText;
        if (textView != null) {
            textView.setText(getString(i));
            // The same string resource goes to the status line and to a toast. Duration 0 is
            // Toast.LENGTH_SHORT.
            Toast.makeText(this, i, 0).show();
        } else {
            NullChecks.throwUninitialized("statusText");
            throw null;
        }
    }

    // Attaches the fragment host and restores saved fragment and pending request state
    public final void restoreFragmentState(Bundle bundle) {
        HostController controller = this.hostController;
        ActivityHost holder = (ActivityHost) controller.host;
        ActivityHost activityHost = (ActivityHost) controller.host;
        HostFragmentManager holder2 = holder.fragmentManager;
        // The fragment manager is attached only once. A second call finds its host already set and
        // ends in the "Already attached" illegal state at the bottom.
        if (holder2.host == null) {
            holder2.host = holder;
            holder2.container = holder;
            holder2.parent = null;
            // onCreateBase runs after the host, container and parent are wired and before any
            // saved state is restored.
            onCreateBase(bundle);
            // A model store carried over from the last non-configuration instance is adopted only
            // when this instance has none yet, so an existing store is never replaced.
            NonConfigHolder nonConfigHolder = (NonConfigHolder) getLastNonConfigurationInstance();
            if (nonConfigHolder != null) {
                ModelStore store = nonConfigHolder.modelStore;
                if (store != null && this.modelStore == null) {
                    this.modelStore = store;
                }
            }
            if (bundle != null) {
                Parcelable parcelable = bundle.getParcelable("android:support:fragments");
                // Fragment state from the non-configuration holder goes along with the saved
                // parcelable; either one may be null.
                FragmentNonConfig fragmentNonConfig = nonConfigHolder != null ? nonConfigHolder.fragmentState : null;
                activityHost.fragmentManager.restoreAllState(parcelable, fragmentNonConfig);
                // Pending request indices are rebuilt only when both arrays exist and have equal
                // length. For example, two indices with two who strings give two entries keyed by
                // index. With a missing or mismatched array, pendingRequests keeps its old value
                // and the check below decides whether to reset it.
                if (bundle.containsKey("android:support:next_request_index")) {
                    // nextRequestIndex is taken from the bundle even if the arrays turn out
                    // unusable. The reset below sets it back to 0 only when pendingRequests is
                    // still null.
                    this.nextRequestIndex = bundle.getInt("android:support:next_request_index");
                    int[] intArray = bundle.getIntArray("android:support:request_indicies");
                    String[] stringArray = bundle.getStringArray("android:support:request_fragment_who");
                    if (intArray != null && stringArray != null && intArray.length == stringArray.length) {
                        this.pendingRequests = new IntStringMap(intArray.length);
                        for (int i = 0; i < intArray.length; i++) {
                            this.pendingRequests.put(intArray[i], stringArray[i]);
                        }
                    }
                }
            }
            // On a fresh start, a missing key or mismatched arrays, the map starts empty and the
            // index restarts at 0.
            if (this.pendingRequests == null) {
                this.pendingRequests = new IntStringMap();
                this.nextRequestIndex = 0;
            }
            HostFragmentManager holder3 = activityHost.fragmentManager;
            // The saved and stopped flags are cleared before moveToState(1), so the manager enters
            // this lifecycle with neither flag set.
            holder3.stateSaved = false;
            holder3.stopped = false;
            holder3.moveToState(1);
            return;
        }
        Checks.illegalState("Already attached");
    }
}
