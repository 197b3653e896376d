package unnamed;

import java.util.List;

import online.evsaza.tv.MainActivity;

/**
 * One runnable serves three callbacks chosen by mode. The target, payload and extra fields hold
 * different types in each mode, so each case casts them.
 */
public final class ChannelUpdateTask implements Runnable {
    public final int mode;
    public final int requestId;
    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * Always builds mode 2, the diagnostics callback.
     */
    public ChannelUpdateTask(DiagnosticsResultCallback diagnosticsResultCallback, int requestId, String str, String str2) {
        this.mode = 2;
        this.target = diagnosticsResultCallback;
        this.requestId = requestId;
        this.payload = str;
        this.extra = str2;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object extra = this.extra;
        Object payload = this.payload;
        int requestId = this.requestId;
        Object target = this.target;
        switch (mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                LiveCategory liveCategory = (LiveCategory) payload;
                List list = (List) extra;
                // Results are dropped if a newer load changed liveLoadToken, another category is
                // selected, or live TV is no longer showing. This keeps stale responses from
                // overwriting the current channels.
                if (requestId == mainActivity.liveLoadToken && CommonUtils.areEqual(mainActivity.playerState.liveCategoryId, liveCategory.categoryId) && mainActivity.playerState.screen == ContentType2.LIVE_TV) {
                    mainActivity.renderLiveChannels(liveCategory, list, false);
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) target;
                LiveCategory liveCategory2 = (LiveCategory) payload;
                List list2 = (List) extra;
                // Same checks as mode 0 but without the screen test, so it renders even when live
                // TV is not on screen.
                if (requestId == mainActivity2.liveLoadToken && CommonUtils.areEqual(mainActivity2.playerState.liveCategoryId, liveCategory2.categoryId)) {
                    mainActivity2.renderLiveChannels(liveCategory2, list2, false);
                    return;
                }
                return;
            default:
                DiagnosticsResultCallback diagnosticsResultCallback = (DiagnosticsResultCallback) target;
                String str = (String) payload;
                String str2 = (String) extra;
                diagnosticsResultCallback.invoke(requestId, str, str2);
                return;
        }
    }

    /**
     * mode should be 0 or 1; any other value runs the diagnostics branch.
     */
    public ChannelUpdateTask(int requestId, MainActivity mainActivity, LiveCategory liveCategory, List list, int mode) {
        this.mode = mode;
        this.requestId = requestId;
        this.target = mainActivity;
        this.payload = liveCategory;
        this.extra = list;
    }
}
