package unnamed;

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
 * Builds one grid card for an index into items. Kind 0 builds series cards, and any other kind
 * builds movie cards.
 */
public final class CardFactory implements Callback {
    public final int kind;
    public final MainActivity activity;
    public final List items;
    public final int offset;

    public CardFactory(MainActivity activity, List items, int offset, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.items = items;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        List list = this.items;
        MainActivity activity = this.activity;
        int offset = this.offset;
        // The argument must be an Integer within items. An out-of-range index throws from
        // list.get.
        int intValue = ((Integer) obj).intValue();
        switch (kind) {
            case 0:
                SeriesEntry series = (SeriesEntry) list.get(intValue);
                // The absolute position adds offset to the index. For example, offset 40 and index
                // 3 give 43.
                Integer position = Integer.valueOf(offset + intValue);
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setFocusable(true);
                linearLayout.setFocusableInTouchMode(true);
                linearLayout.setClickable(true);
                linearLayout.setBackground(activity.cardBackground(false));
                linearLayout.setElevation(activity.dpToPx(2));
                linearLayout.setPadding(activity.dpToPx(7), activity.dpToPx(7), activity.dpToPx(7), activity.dpToPx(7));
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                // The card is fixed at 142 x 232 dp. Inside it, the poster (174), title (36) and
                // meta line (15) stack vertically.
                layoutParams.width = activity.dpToPx(142);
                layoutParams.height = activity.dpToPx(232);
                layoutParams.setMargins(activity.dpToPx(4), activity.dpToPx(6), activity.dpToPx(4), activity.dpToPx(6));
                linearLayout.setLayoutParams(layoutParams);
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(0);
                // Clipping to the background outline makes the poster corners follow the 10 dp
                // rounded drawable.
                imageView.setClipToOutline(true);
                imageView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                GradientDrawable gradientDrawable = new GradientDrawable();
                Helpers.applyCornerAndColor(gradientDrawable, activity.dpToPx(10), 2, 6, 15);
                imageView.setBackground(gradientDrawable);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dpToPx(174)));
                imageView.setContentDescription(series.name);
                TextView textView = new TextView(activity);
                textView.setText(series.name);
                textView.setTextColor(-1);
                textView.setTextSize(12.8f);
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(2);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setPadding(activity.dpToPx(3), activity.dpToPx(6), activity.dpToPx(3), 0);
                textView.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dpToPx(36)));
                // Year and rating are kept only when StringUtils.isBlank does not reject them and they are not
                // "0" or "0.0". This keeps placeholder values off the card.
                Iterable asIterable = ArrayUtils.asList(new String[]{series.year, series.rating});
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : asIterable) {
                    String it = (String) obj2;
                    if (!StringUtils.isBlank(it) && !it.equals("0") && !it.equals("0.0")) {
                        arrayList.add(obj2);
                    }
                }
                String joined = ListUtils.joinToString(arrayList, "  •  ", null, 62);
                TextView textView2 = new TextView(activity);
                // If nothing survives the filter, the meta line falls back to "SÉRIE".
                if (StringUtils.isBlank(joined)) {
                    joined = "SÉRIE";
                }
                textView2.setText(joined);
                textView2.setTextColor(Color.rgb(169, 184, 204));
                textView2.setTextSize(9.5f);
                textView2.setGravity(Gravity.CENTER);
                textView2.setMaxLines(1);
                textView2.setEllipsize(TextUtils.TruncateAt.END);
                textView2.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dpToPx(15)));
                // A null source becomes "", so the load listener always gets a string.
                String str = activity.playerState.seriesCategoryId;
                if (str == null) {
                    str = "";
                }
                String str2 = str;
                // Taken just before the request, so the listener receives the request start time.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The request is sized to the poster slot, 142 x 174 dp in pixels.
                ImageRequestOptions options = (ImageRequestBuilder) ((ImageRequestBuilder) com.bumptech.glide.Glide.getRetriever(activity).get(activity).load(series.poster).override(activity.dpToPx(142), activity.dpToPx(174))).centerCrop();
                options.getClass();
                ImageRequestBuilder request = (ImageRequestBuilder) options.set(DecodeOptions.ALLOW_HARDWARE_CONFIG, Boolean.TRUE);
                LogoLoadListener listener = new LogoLoadListener(elapsedRealtime, activity, "SERIES", str2, String.valueOf(series.seriesId), series.name);
                // replaces any previous listeners with this single one
                request.listeners = null;
                (request.listeners = new ArrayList<>()).add(listener);
                ((ImageRequestBuilder) ((ImageRequestBuilder) request.dontAnimate()).cacheAll()).into(imageView);
                FrameLayout frameLayout = new FrameLayout(activity);
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dpToPx(174)));
                frameLayout.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                int seriesId = series.seriesId;
                // New-series ids are rebuilt lazily. This happens only when the set is empty and
                // the cached "__local_new_series__" list is non-empty. With an empty cache the set
                // stays empty and no badge appears.
                if (activity.newSeriesIds.isEmpty()) {
                    Collection cached = (List) activity.categoryItemsCache.get("__local_new_series__");
                    if (!(cached == null ? EmptyList.INSTANCE : cached).isEmpty()) {
                        activity.refreshNewItemIds();
                    }
                }
                if (activity.newSeriesIds.contains(seriesId)) {
                    TextView createNovoBadge = activity.createNovoBadge();
                    // 8388661 is Gravity.TOP (48) | Gravity.END (8388613). It pins the badge to
                    // the top end corner.
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2, 8388661);
                    layoutParams2.topMargin = activity.dpToPx(7);
                    layoutParams2.setMarginEnd(activity.dpToPx(7));
                    frameLayout.addView(createNovoBadge, layoutParams2);
                }
                // The add order sets the vertical order: poster frame, then title, then meta line.
                linearLayout.addView(frameLayout);
                linearLayout.addView(textView);
                linearLayout.addView(textView2);
                // The listeners capture the absolute position, not the page index. The last
                // argument is 1 on series cards and 0 on movie cards.
                linearLayout.setOnFocusChangeListener(new CardFocusListener(activity, textView, position, series, 1));
                linearLayout.setOnKeyListener(new GridKeyListener(activity, linearLayout, position, 1));
                linearLayout.setOnClickListener(new ActionClickListener(activity, series, linearLayout, 4));
                return linearLayout;
            default:
                MovieItem movie = (MovieItem) list.get(intValue);
                Integer position2 = Integer.valueOf(offset + intValue);
                LinearLayout linearLayout2 = new LinearLayout(activity);
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                linearLayout2.setGravity(Gravity.CENTER);
                linearLayout2.setFocusable(true);
                linearLayout2.setFocusableInTouchMode(true);
                linearLayout2.setClickable(true);
                linearLayout2.setBackground(activity.cardBackground(false));
                linearLayout2.setElevation(activity.dpToPx(2));
                linearLayout2.setPadding(activity.dpToPx(7), activity.dpToPx(7), activity.dpToPx(7), activity.dpToPx(7));
                GridLayout.LayoutParams layoutParams3 = new GridLayout.LayoutParams();
                layoutParams3.width = activity.dpToPx(142);
                layoutParams3.height = activity.dpToPx(232);
                layoutParams3.setMargins(activity.dpToPx(4), activity.dpToPx(6), activity.dpToPx(4), activity.dpToPx(6));
                linearLayout2.setLayoutParams(layoutParams3);
                ImageView imageView2 = new ImageView(activity);
                // Movie posters fit inside the slot instead of being cropped. Uncovered space
                // shows the solid rgb(2, 6, 15) background.
                imageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView2.setBackgroundColor(Color.rgb(2, 6, 15));
                imageView2.setAdjustViewBounds(true);
                imageView2.setClipToOutline(true);
                imageView2.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                GradientDrawable gradientDrawable2 = new GradientDrawable();
                Helpers.applyCornerAndColor(gradientDrawable2, activity.dpToPx(10), 2, 6, 15);
                imageView2.setBackground(gradientDrawable2);
                imageView2.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dpToPx(174)));
                imageView2.setContentDescription(movie.name);
                TextView textView3 = new TextView(activity);
                textView3.setText(movie.name);
                textView3.setTextColor(-1);
                textView3.setTextSize(12.8f);
                textView3.setGravity(Gravity.CENTER);
                textView3.setMaxLines(2);
                textView3.setEllipsize(TextUtils.TruncateAt.END);
                textView3.setPadding(activity.dpToPx(3), activity.dpToPx(6), activity.dpToPx(3), 0);
                textView3.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dpToPx(36)));
                Iterable asIterable2 = ArrayUtils.asList(new String[]{movie.year, movie.rating});
                ArrayList arrayList2 = new ArrayList();
                for (Object obj3 : asIterable2) {
                    String it2 = (String) obj3;
                    if (!StringUtils.isBlank(it2) && !it2.equals("0") && !it2.equals("0.0")) {
                        arrayList2.add(obj3);
                    }
                }
                String joined2 = ListUtils.joinToString(arrayList2, "  •  ", null, 62);
                TextView textView4 = new TextView(activity);
                if (StringUtils.isBlank(joined2)) {
                    // If nothing survives the filter, the meta line falls back to "FILME".
                    joined2 = "FILME";
                }
                textView4.setText(joined2);
                textView4.setTextColor(Color.rgb(169, 184, 204));
                textView4.setTextSize(9.5f);
                textView4.setGravity(Gravity.CENTER);
                textView4.setMaxLines(1);
                textView4.setEllipsize(TextUtils.TruncateAt.END);
                textView4.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dpToPx(15)));
                String str3 = activity.playerState.movieCategoryId;
                if (str3 == null) {
                    str3 = "";
                }
                String str4 = str3;
                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                ImageRequestBuilder request2 = (ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) com.bumptech.glide.Glide.getRetriever(activity).get(activity).load(movie.poster).override(activity.dpToPx(142), activity.dpToPx(174))).fitCenter()).set(DecodeOptions.ALLOW_HARDWARE_CONFIG, Boolean.TRUE);
                LogoLoadListener listener2 = new LogoLoadListener(elapsedRealtime2, activity, "MOVIES", str4, String.valueOf(movie.streamId), movie.name);
                // replaces any previous listeners with this single one
                request2.listeners = null;
                (request2.listeners = new ArrayList<>()).add(listener2);
                ((ImageRequestBuilder) ((ImageRequestBuilder) request2.dontAnimate()).cacheAll()).into(imageView2);
                FrameLayout frameLayout2 = new FrameLayout(activity);
                frameLayout2.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dpToPx(174)));
                frameLayout2.addView(imageView2, new FrameLayout.LayoutParams(-1, -1));
                int streamId = movie.streamId;
                // This is the same lazy rebuild as for series, but it reads "__local_new_movies__"
                // from channelCache rather than categoryItemsCache.
                if (activity.newMovieIds.isEmpty()) {
                    Collection cached2 = (List) activity.channelCache.get("__local_new_movies__");
                    if (!(cached2 == null ? EmptyList.INSTANCE : cached2).isEmpty()) {
                        activity.refreshNewItemIds();
                    }
                }
                if (activity.newMovieIds.contains(streamId)) {
                    TextView createNovoBadge2 = activity.createNovoBadge();
                    FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(-2, -2, 8388661);
                    layoutParams4.topMargin = activity.dpToPx(7);
                    layoutParams4.setMarginEnd(activity.dpToPx(7));
                    frameLayout2.addView(createNovoBadge2, layoutParams4);
                }
                linearLayout2.addView(frameLayout2);
                linearLayout2.addView(textView3);
                linearLayout2.addView(textView4);
                linearLayout2.setOnFocusChangeListener(new CardFocusListener(activity, textView3, position2, movie, 0));
                linearLayout2.setOnKeyListener(new GridKeyListener(activity, linearLayout2, position2, 0));
                linearLayout2.setOnClickListener(new ActionClickListener(activity, movie, linearLayout2, 0));
                return linearLayout2;
        }
    }
}
