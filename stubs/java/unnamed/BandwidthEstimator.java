// Stand-in for media3's DefaultBandwidthMeter: the bitrate estimate from the bytes the streams load over time; a network change starts it again (ActionRunnable kind 15).
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BandwidthEstimator {
    // media3's default first estimate (bits per second) before any sample.
    public static final long INITIAL_BITRATE = 1000000L;

    public final Context context;
    public final Clock clock = Clock.DEFAULT;
    public final SlidingSamples samples = new SlidingSamples();
    public final boolean resetOnNetworkChange;
    public int networkType;
    public String countryCode;
    public long bitrateEstimate = INITIAL_BITRATE;
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytes;
    public long totalBytesTransferred;
    public long totalElapsedTimeMs;
    // The analytics listeners (HandlerHolder) that get each bandwidth sample on their handler.
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public BandwidthEstimator(Context context, boolean resetOnNetworkChange) {
        this.context = context;
        this.resetOnNetworkChange = resetOnNetworkChange;
    }

    // Until samples come in, every network type starts from the same estimate.
    public final long initialBitrate(int networkType) {
        return INITIAL_BITRATE;
    }

    public final void reportBandwidth(int elapsedMs, long bytes, long bitrate) {
        for (Object listener : listeners) {
            HandlerHolder holder = (HandlerHolder) listener;
            holder.handler.post(new DelayedDispatchTask(holder, elapsedMs, bytes, bitrate));
        }
    }
}
