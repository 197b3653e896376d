package unnamed;

import online.evsaza.tv.MainActivity;

/**
 * Shows a fetched guide in the live preview on the UI thread (kind 0), or that none is available
 * when the fetch failed. Both calls drop the result when another channel is previewed by now.
 */
public final class ProgramResultRunnable implements Runnable {
    public final int kind;
    // null when the fetch failed.
    public final ProgramCacheSnapshot result;
    public final MainActivity activity;
    public final LiveChannel channel;
    // The preview request this guide belongs to.
    public final long requestId;

    public ProgramResultRunnable(ProgramCacheSnapshot result, MainActivity activity, LiveChannel channel, long requestId, int kind) {
        this.kind = kind;
        this.result = result;
        this.activity = activity;
        this.channel = channel;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        if (this.result != null) {
            this.activity.updateLiveEpg(this.channel, this.result.pair, this.requestId);
        } else {
            this.activity.showEpgUnavailable(this.channel, this.requestId);
        }
    }
}
