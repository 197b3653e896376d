// Stand-in for a playback session whose listener ActionRunnable kind 9 notifies of a change.
package unnamed;

public final class PlaybackSession {
    public final Listener listener;

    public PlaybackSession(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void notifyChanged();
    }
}
