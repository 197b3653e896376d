/*
 * Keeps a state code for an AudioTrack, the updateIntervalUs that each state uses, and position
 * bookkeeping that state 0 resets. The sample rate is read once at construction.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackPositionTracker {
    public int state;
    public long updateIntervalUs;
    public long lastSampleTimeUs;
    public final InputStreamFetcher listener;
    public long positionOffsetUs;
    public long lastResetTimeUs;
    public long lastPositionUs;
    public final AudioTimestampPoller audioTimestampPoller;
    public final int sampleRate;

    public AudioTrackPositionTracker(AudioTrack audioTrack, InputStreamFetcher inputStreamFetcher) {
        this.audioTimestampPoller = new AudioTimestampPoller(audioTrack);
        this.sampleRate = audioTrack.getSampleRate();
        this.listener = inputStreamFetcher;
        setState(0);
    }

    /**
     * States 0 and 1 set updateIntervalUs to 10000, states 2 and 3 to 10000000, and state 4 to
     * 500000. Any other code goes to Checks.fail.
     */
    public final void setState(int i) {
        this.state = i;
        if (i != 0) {
            if (i != 1) {
                if (i == 2 || i == 3) {
                    this.updateIntervalUs = 10000000L;
                    return;
                } else if (i == 4) {
                    this.updateIntervalUs = 500000L;
                    return;
                } else {
                    Checks.fail();
                    return;
                }
            }
            this.updateIntervalUs = 10000L;
            return;
        }
        // Only state 0 clears the position fields and stamps lastResetTimeUs with
        // System.nanoTime() divided by 1000, which is microseconds.
        this.positionOffsetUs = 0L;
        this.lastPositionUs = -1L;
        this.lastSampleTimeUs = -9223372036854775807L;
        this.lastResetTimeUs = System.nanoTime() / 1000;
        this.updateIntervalUs = 10000L;
    }
}
