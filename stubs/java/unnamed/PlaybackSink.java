// Stand-in for media3's Player.Listener: every callback the player and its events deliver, each a no-op unless overridden.
package unnamed;

import java.util.List;

public interface PlaybackSink {
    default void onPlaybackStateChanged(int playbackState) {
    }

    default void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onPlayerError(MessageEvent error) {
    }

    default void onRenderedFirstFrame() {
    }

    // The timeline changed (reason: why), and the player moved to another media item (ShareDiagnosticTask's event role).
    default void onTimelineUpdate(int reason) {
    }

    default void onItemTransition(MediaUrlEncoder item, int reason) {
    }

    // Called when the track groups or their selection change.
    default void onMediaItemChanged(Tracks tracks) {
    }

    default void onShuffleChanged(int repeatMode, boolean playWhenReady) {
    }

    default void onSpeedChanged(float speed) {
    }

    default void onPositionChanged(long positionMs) {
    }

    default void onBufferedChanged(long bufferedPositionMs) {
    }

    default void onVolumeChanged(float volume) {
    }

    default void onAudioChanged(float volume) {
    }

    default void setMode(int mode) {
    }

    default void setIndex(int index) {
    }

    // Subtitle cues now showing.
    default void setWords(List words) {
    }
}
