package unnamed;

import online.evsaza.tv.MainActivity;

/**
 * Hands a channel to the activity's live EPG display. With a program snapshot it updates the EPG
 * from the snapshot's pair. Without one it shows the EPG as unavailable. time and refresh are
 * forwarded in both cases.
 */
public final class StreamClickRunnable implements Runnable {
    public final ProgramCacheSnapshot playbackRecord;
    public final MainActivity activity;
    public final LiveChannel channel;
    public final long time;
    public final boolean refresh;

    public StreamClickRunnable(ProgramCacheSnapshot playbackRecord, MainActivity activity, LiveChannel channel, long time, boolean refresh) {
        this.playbackRecord = playbackRecord;
        this.activity = activity;
        this.channel = channel;
        this.time = time;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        LiveChannel liveChannel = this.channel;
        // A null snapshot is the only thing that selects the unavailable path.
        if (playbackRecord != null) {
            mainActivity.updateLiveEpg(liveChannel, playbackRecord.pair, time, refresh);
        } else {
            mainActivity.showLiveEpgUnavailable(liveChannel, time, refresh);
        }
    }
}
