/*
 * Delivers one playback change to a PlaybackSink. The kind fixed at construction picks the
 * callback, and the bound PlaybackSnapshot supplies its arguments. select casts its argument to
 * PlaybackSink, so any other object throws ClassCastException.
 */
package unnamed;

public final class EventDispatcher2 implements ItemSelector {

    public final int kind;
    public final PlaybackSnapshot state;
    /**
     * The snapshot is held by reference, so select reads whatever its fields hold at dispatch
     * time.
     */
    public EventDispatcher2(PlaybackSnapshot boundSnapshot,int kind) {
        this.kind=kind;
        this.state = boundSnapshot;
    }

    @Override
    public final void select(Object playbackSink) {
        switch (kind){
            case 0:
                PlaybackSnapshot snapshot = state;
                PlaybackSink events = (PlaybackSink)playbackSink;
                events.onIsPlayingChanged(snapshot.isPlaying);
                break;
            case 1:
                snapshot = state;
                events=(PlaybackSink)playbackSink;
                // Kind 1 passes playbackState together with playWhenReady; kind 2 passes
                // playbackState alone.
                events.onPlayerStateChanged(snapshot.playbackState,snapshot.playWhenReady);
                break;
            case 2:
                snapshot=state;
                events=(PlaybackSink)playbackSink;
                events.onPlaybackStateChanged(snapshot.playbackState);
                break;
            case 3:
                snapshot=state;
                events=(PlaybackSink)playbackSink;
                // Kind 3 passes repeatMode together with playWhenReady.
                events.onShuffleChanged(snapshot.repeatMode,snapshot.playWhenReady);
                break;
            case 4:
                snapshot=state;
                events=(PlaybackSink)playbackSink;
                events.onSpeedChanged(snapshot.speed);
                break;
            case 5:
                snapshot=state;
                events=(PlaybackSink)playbackSink;
                // Kind 5 reads the position through getPosition() when the event is dispatched.
                events.onPositionChanged(snapshot.getPosition());
                break;
            case 6:
                snapshot=state;
                events=(PlaybackSink)playbackSink;
                events.onBufferedChanged(snapshot.buffered);
                break;
            case 7:
                snapshot=state;
                events=(PlaybackSink)playbackSink;
                // Kinds 7 and 8 both pass the volume field, to onVolumeChanged and onAudioChanged
                // respectively.
                events.onVolumeChanged(snapshot.volume);
                break;
            case 8:
                snapshot=state;
                events=(PlaybackSink)playbackSink;
                events.onAudioChanged(snapshot.volume);
                break;
            // Covers every kind outside 0 to 8. The snapshot's tracks are handed on.
            default:
                snapshot=state;
                events=(PlaybackSink)playbackSink;
                events.onMediaItemChanged(snapshot.tracks);
                break;

        }
    }

}
