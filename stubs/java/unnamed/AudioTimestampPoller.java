// Stand-in for media3's AudioTimestampPoller: the AudioTrack whose timestamps a position tracker reads.
package unnamed;

import android.media.AudioTrack;

public final class AudioTimestampPoller {
    public final AudioTrack audioTrack;

    public AudioTimestampPoller(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
