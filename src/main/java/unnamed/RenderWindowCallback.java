/*
 * Finishes the rendering of one window of a series or movie grid and reports how long it took. The
 * callback is built with a request id, a start time, the category and the window's start, end and
 * total. Kind 0 handles series and any other kind handles movies. Both branches act only when the
 * id still equals the activity's matching render generation, so a window overtaken by a newer
 * render does nothing. Both branches return UnitResult.INSTANCE.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import online.evsaza.tv.MainActivity;

public final class RenderWindowCallback implements ActionCallback {
    /**
     * The rendered window's items; only their count is read here.
     */
    public final List items;
    /**
     * Compared with the activity's generation counter when invoked; a mismatch skips all work.
     */
    public final int requestId;
    public final MainActivity activity;
    /**
     * The render's start time on the elapsedRealtime clock; renderMs is the time elapsed since it.
     */
    public final long startedAtMs;
    /**
     * Cast to SeriesCategory for kind 0 and to CategoryItem otherwise, so it must match kind.
     */
    public final Object category;
    public final int startIndex;
    public final int endIndex;
    public final int totalCount;
    public final int kind;
    @Override // unnamed.ActionCallback
    public final Object invoke(){
        int currentKind = this.kind;
        Object categoryObject = this.category;
        switch (currentKind) {
            case 0:
                {
                    int id = this.requestId;
                    MainActivity mainActivity = this.activity;
                    long started = this.startedAtMs;
                    SeriesCategory seriesCategory = (SeriesCategory) categoryObject;
                    int start = this.startIndex;
                    int end = this.endIndex;
                    int total = this.totalCount;
                    List windowItems = this.items;
                    UnitResult unit = UnitResult.INSTANCE;
                    // A match means this window belongs to the latest series render. Loading is
                    // then cleared, and the grid stops being focusable both by key and in touch
                    // mode.
                    if (id == mainActivity.seriesRenderGeneration) {
                        mainActivity.seriesPageLoading = false;
                        View seriesGrid = mainActivity.seriesGrid;
                        if (seriesGrid == null) {
                            PropertyChecks.throwUninitialized("seriesGrid");
                            throw null;
                        }
                        seriesGrid.setFocusable(false);
                        View seriesGridAgain = mainActivity.seriesGrid;
                        if (seriesGridAgain == null) {
                            PropertyChecks.throwUninitialized("seriesGrid");
                            throw null;
                        }
                        seriesGridAgain.setFocusableInTouchMode(false);
                        // For example, a start at 5000 ms and a finish at 5120 ms give renderMs
                        // 120, which is logged with the category, start, end and total.
                        long renderMs = SystemClock.elapsedRealtime() - started;
                        mainActivity.addLogEntry("RENDER_SERIES_JANELA", renderMs, "categoria=" + seriesCategory.id + " start=" + start + " end=" + end + " total=" + total);
                        String categoryId = seriesCategory.id;
                        int size = windowItems.size();
                        String cacheKey = MainActivity.joinWithColon("SERIES", categoryId);
                        BannerDiagnosticSession session = (BannerDiagnosticSession) mainActivity.cacheMap.get(cacheKey);
                        if (session != null) {
                            SystemClock.elapsedRealtime();
                        }
                        ConcurrentHashMap events = Analytics.events;
                        // The analytics record repeats start, end and total and adds renderMs,
                        // tagged UI_RENDER_WINDOW with the content type and category id.
                        Analytics.log("3.2.3", "UI_RENDER_WINDOW", "SERIES", seriesCategory.id,
                                Helpers.concat("start=", start, " end=", end, " total=").append(total).append(" renderMs=").append(renderMs)
                                .toString());
                    }
                    return unit;
                }

            default:
                {
                    int id = this.requestId;
                    MainActivity mainActivity = this.activity;
                    long started = this.startedAtMs;
                    CategoryItem categoryItem = (CategoryItem) categoryObject;
                    int start = this.startIndex;
                    int end = this.endIndex;
                    int total = this.totalCount;
                    List windowItems = this.items;
                    UnitResult unit = UnitResult.INSTANCE;
                    // These are the same steps as the series branch, but checked against
                    // renderGeneration and movieGrid and logged under movie names.
                    if (id == mainActivity.renderGeneration) {
                        // moviePageLoading is cleared before the grid is checked, so a missing movieGrid
                        // throws with loading already off.
                        mainActivity.moviePageLoading = false;
                        View movieGrid = mainActivity.movieGrid;
                        if (movieGrid == null) {
                            PropertyChecks.throwUninitialized("movieGrid");
                            throw null;
                        }
                        movieGrid.setFocusable(false);
                        View movieGridAgain = mainActivity.movieGrid;
                        if (movieGridAgain == null) {
                            PropertyChecks.throwUninitialized("movieGrid");
                            throw null;
                        }
                        movieGridAgain.setFocusableInTouchMode(false);
                        long renderMs = SystemClock.elapsedRealtime() - started;
                        mainActivity.addLogEntry("RENDER_FILMES_JANELA", renderMs, "categoria=" + categoryItem.id + " start=" + start + " end=" + end + " total=" + total);
                        String categoryId = categoryItem.id;
                        int size = windowItems.size();
                        String cacheKey = MainActivity.joinWithColon("MOVIES", categoryId);
                        BannerDiagnosticSession session = (BannerDiagnosticSession) mainActivity.cacheMap.get(cacheKey);
                        if (session != null) {
                            SystemClock.elapsedRealtime();
                        }
                        ConcurrentHashMap events = Analytics.events;
                        Analytics.log("3.2.3", "UI_RENDER_WINDOW", "MOVIES", categoryItem.id,
                                Helpers.concat("start=", start, " end=", end, " total=").append(total).append(" renderMs=").append(renderMs)
                                .toString());
                    }
                    return unit;
                }
        }
    }

    /**
     * A kind of 0 selects the series branch in invoke, and any other value selects the movie
     * branch.
     */
    public RenderWindowCallback(int requestId, MainActivity mainActivity, long startedAtMs, Object category, int startIndex, int endIndex, int totalCount, List items, int kind) {
        this.kind = kind;
        this.requestId = requestId;
        this.activity = mainActivity;
        this.startedAtMs = startedAtMs;
        this.category = category;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.totalCount = totalCount;
        this.items = items;
    }
}
