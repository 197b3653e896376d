// Stand-in for media3's ExoPlayer implementation: fetches the item's URL over HTTP off the main thread, then reports state, position, duration and HLS renditions to its listeners on the main looper.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class PlayerController implements ExoPlayer {
    // Player.STATE_* values: 1 idle, 2 buffering, 3 ready, 4 ended.
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;
    // C.TIME_UNSET: unknown duration (live streams and unprepared items).
    public static final long TIME_UNSET = -9223372036854775807L;

    // Loads media items off the main thread; daemon threads, so a pending load never keeps the process alive.
    public static final ExecutorService LOADER = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "PlayerController:load");
            thread.setDaemon(true);
            return thread;
        }
    });

    public final Context context;
    public final HttpConfig httpConfig;
    public final BufferLoadControl loadControl;
    public final ListenerSet listeners = new ListenerSet();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Window2 window = new Window2();
    public final PeriodInfo period = new PeriodInfo();
    public final Runnable endCheck = new Runnable() {
        @Override
        public void run() {
            checkEnded();
        }
    };

    public MediaUrlEncoder mediaItem;
    public int playbackState = STATE_IDLE;
    public boolean playWhenReady;
    public boolean released;
    // Position at anchorRealtimeMs; while playing, the clock adds the time since then.
    public long positionMs;
    public long anchorRealtimeMs;
    public long durationMs = TIME_UNSET;
    public boolean live;
    public float speed = 1.0f;
    public float volume = 1.0f;
    public HlsPlaylist playlist;
    public Tracks tracks = Tracks.EMPTY;
    public TileStyle parameters = TileStyle.DEFAULT;
    public MessageEvent playerError;
    // The internals the player's merged event tasks read; the stand-in has no renderers, analytics dispatcher or video output.
    public BackgroundTintHelper audioSessionState;
    public Dispatcher dispatcher;
    public Object videoOutput;
    public Object renderer;
    public final PeriodInfo scratchPeriod = new PeriodInfo();
    public final java.util.ArrayList periodHolders = new java.util.ArrayList();
    public PlaybackSnapshot lastState;
    public int pendingCount;
    public long pendingPositionMs;
    public boolean pendingSeek;
    public int lastWindowIndex = -1;
    public long lastPositionUs;
    // Bumped by every prepare and stop, so that a load finishing late is dropped.
    public int generation;
    public Future loadTask;

    public PlayerController(PlayerBuilder builder) {
        this.context = builder.context;
        Object sourceFactory = builder.mediaSourceFactorySupplier != null ? builder.mediaSourceFactorySupplier.get() : null;
        this.httpConfig = sourceFactory instanceof StreamSourceFactory ? ((StreamSourceFactory) sourceFactory).httpConfig : new HttpConfig(0);
        Object loadControl = builder.loadControlSupplier != null ? builder.loadControlSupplier.get() : null;
        // Without a supplied BufferLoadControl this stays null, where ExoPlayer builds a default
        // load control; getBufferedPosition then falls back to 50000 ms, the default load
        // control's maximum buffer.
        this.loadControl = loadControl instanceof BufferLoadControl ? (BufferLoadControl) loadControl : null;
    }

    public final void verifyThread() {
        // Only the main looper passes, whereas ExoPlayer checks against the application looper it
        // was built with, which need not be the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public final void setMediaItem(MediaUrlEncoder item) {
        this.mediaItem = item;
        this.positionMs = 0L;
        this.anchorRealtimeMs = SystemClock.elapsedRealtime();
        this.durationMs = TIME_UNSET;
        this.playlist = null;
        this.tracks = Tracks.EMPTY;
    }

    public final void clearMediaItems() {
        stop();
        this.mediaItem = null;
        this.tracks = Tracks.EMPTY;
    }

    @Override
    public final void prepare() {
        // With no media item, prepare leaves the player idle, whereas ExoPlayer moves to the ended
        // state for an empty playlist.
        if (released || mediaItem == null || mediaItem.source == null) {
            return;
        }
        final int loadGeneration = ++generation;
        playerError = null;
        setPlaybackState(STATE_BUFFERING);
        final String url = mediaItem.source.uri.toString();
        loadTask = LOADER.submit(new Runnable() {
            @Override
            public void run() {
                HlsPlaylist loaded = null;
                MessageEvent error = null;
                try {
                    loaded = HlsPlaylist.load(url, httpConfig);
                } catch (MessageEvent e) {
                    error = e;
                }
                final HlsPlaylist result = loaded;
                final MessageEvent failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoaded(loadGeneration, result, failure);
                    }
                });
            }
        });
    }

    public final void onLoaded(int loadGeneration, HlsPlaylist loaded, MessageEvent error) {
        if (loadGeneration != generation || released) {
            return;
        }
        if (error != null) {
            reportError(error);
            return;
        }
        playlist = loaded;
        live = loaded.live;
        durationMs = loaded.durationMs;
        if (durationMs != TIME_UNSET && positionMs > durationMs) {
            positionMs = durationMs;
        }
        updateTracks();
        setPlaybackState(STATE_READY);
        // Listeners hear of a rendered first frame as soon as the playlist loads, although nothing
        // is drawn to any surface, unlike ExoPlayer, which reports it once a video frame reaches
        // the output.
        for (Object listener : listeners.snapshot()) {
            ((PlaybackSink) listener).onRenderedFirstFrame();
        }
    }

    // Playback stops at an error: the player is idle when the listeners get the error, then the idle state is reported
    // unless a listener has already prepared again (a retry or a fallback URL), whose newer state then stands.
    public final void reportError(MessageEvent error) {
        boolean wasPlaying = isPlaying();
        syncPosition();
        int errorGeneration = generation;
        boolean changed = playbackState != STATE_IDLE;
        playerError = error;
        playbackState = STATE_IDLE;
        for (Object listener : listeners.snapshot()) {
            ((PlaybackSink) listener).onPlayerError(error);
        }
        if (changed && generation == errorGeneration) {
            for (Object listener : listeners.snapshot()) {
                ((PlaybackSink) listener).onPlaybackStateChanged(STATE_IDLE);
            }
            notifyIsPlaying(wasPlaying);
        }
    }

    public final void setPlaybackState(int state) {
        boolean wasPlaying = isPlaying();
        syncPosition();
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        for (Object listener : listeners.snapshot()) {
            ((PlaybackSink) listener).onPlaybackStateChanged(state);
        }
        notifyIsPlaying(wasPlaying);
    }

    public final void setPlayWhenReady(boolean play) {
        boolean wasPlaying = isPlaying();
        syncPosition();
        playWhenReady = play;
        notifyIsPlaying(wasPlaying);
    }

    // A playWhenReady change the player's components ask for (reason: media3's PLAY_WHEN_READY_CHANGE_REASON_*, 3 audio becoming noisy).
    public final void updatePlayState(int reason, boolean play) {
        setPlayWhenReady(play);
    }

    // The surface the video would be rendered to; the stand-in renders nothing into it.
    public final void setVideoSurface(Surface surface) {
        videoOutput = surface;
    }

    public final boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public final void notifyIsPlaying(boolean wasPlaying) {
        handler.removeCallbacks(endCheck);
        boolean playing = isPlaying();
        if (playing && durationMs != TIME_UNSET) {
            handler.postDelayed(endCheck, Math.max(0L, durationMs - getCurrentPosition()));
        }
        if (playing != wasPlaying) {
            for (Object listener : listeners.snapshot()) {
                ((PlaybackSink) listener).onIsPlayingChanged(playing);
            }
        }
    }

    public final void checkEnded() {
        if (isPlaying() && durationMs != TIME_UNSET) {
            if (getCurrentPosition() >= durationMs) {
                setPlaybackState(STATE_ENDED);
            } else {
                notifyIsPlaying(true);
            }
        }
    }

    public final void syncPosition() {
        positionMs = getCurrentPosition();
        anchorRealtimeMs = SystemClock.elapsedRealtime();
    }

    @Override
    public final long getCurrentPosition() {
        long position = positionMs;
        if (isPlaying()) {
            position += (long) ((SystemClock.elapsedRealtime() - anchorRealtimeMs) * speed);
        }
        return durationMs != TIME_UNSET ? Math.min(position, durationMs) : position;
    }

    public final long getBufferedPosition() {
        if (playbackState != STATE_READY && playbackState != STATE_ENDED) {
            return getCurrentPosition();
        }
        if (durationMs == TIME_UNSET) {
            return getCurrentPosition();
        }
        // The buffered position is the playing position plus the maximum buffer, capped at the
        // duration, not how far media has really loaded; a live item or a player that is not ready
        // reports the playing position itself.
        long ahead = loadControl != null ? loadControl.maxBufferMs : 50000L;
        return Math.min(durationMs, getCurrentPosition() + ahead);
    }

    @Override
    public final long getDuration() {
        return durationMs;
    }

    public final int getPlaybackState() {
        return playbackState;
    }

    public final boolean isPlaying() {
        return playbackState == STATE_READY && playWhenReady;
    }

    // Messages for the renderers of one track type; the stand-in renders nothing, so there is no one to receive them.
    public final void sendToRenderers(int trackType, int messageType, Object payload) {
    }

    // A state the player's internals publish: it becomes the last state, and its playback state reaches the listeners.
    public final void updatePlayback(PlaybackSnapshot state, int operationAcks, boolean positionDiscontinuity, long seekPositionMs,
            long discontinuityPositionUs, int discontinuityWindowIndex, boolean ignored) {
        // The operation acknowledgements, the seek position and the last flag are ignored, and
        // only the playback state is passed on to setPlaybackState.
        lastState = state;
        if (positionDiscontinuity) {
            lastWindowIndex = discontinuityWindowIndex;
            lastPositionUs = discontinuityPositionUs;
        }
        setPlaybackState(state.playbackState);
    }

    public final PlaybackSnapshot snapshot() {
        return new PlaybackSnapshot(this);
    }

    public final float getPlaybackSpeed() {
        return speed;
    }

    public final void seekTo(long targetMs) {
        boolean wasPlaying = isPlaying();
        long target = Math.max(0L, targetMs);
        if (durationMs != TIME_UNSET) {
            target = Math.min(target, durationMs);
        }
        positionMs = target;
        anchorRealtimeMs = SystemClock.elapsedRealtime();
        if (playbackState == STATE_ENDED && (durationMs == TIME_UNSET || target < durationMs)) {
            setPlaybackState(STATE_READY);
        } else {
            notifyIsPlaying(wasPlaying);
        }
    }

    @Override
    public final void stop() {
        generation++;
        playerError = null;
        setPlaybackState(STATE_IDLE);
        handler.removeCallbacks(endCheck);
    }

    @Override
    public final void release() {
        stop();
        released = true;
        listeners.release();
        handler.removeCallbacksAndMessages(null);
    }

    public final BaseTimeline getTimeline() {
        return mediaItem == null ? new EmptyTimeline2() : new EmptyTimeline(mediaItem);
    }

    public final int getCurrentWindowIndex() {
        // With no media item this gives -1, whereas ExoPlayer reports index 0 for an empty
        // timeline; the period index below does the same.
        return mediaItem == null ? -1 : 0;
    }

    public final int getCurrentPeriodIndex() {
        return mediaItem == null ? -1 : 0;
    }

    // The stand-in plays no ads: the ad group and ad index are always -1.
    public final int getCurrentAdGroupIndex() {
        return -1;
    }

    public final int getCurrentAdIndexInAdGroup() {
        return -1;
    }

    public final Tracks getCurrentTracks() {
        return tracks;
    }

    public final TileStyle getTrackSelectionParameters() {
        return parameters;
    }

    public final void setTrackSelectionParameters(TileStyle parameters) {
        this.parameters = parameters;
        updateTracks();
    }

    // Rebuilds the track groups from the playlist's renditions under the current parameters.
    public final void updateTracks() {
        tracks = playlist == null ? Tracks.EMPTY : playlist.buildTracks(parameters);
        for (Object listener : listeners.snapshot()) {
            ((PlaybackSink) listener).onMediaItemChanged(tracks);
        }
    }
}
