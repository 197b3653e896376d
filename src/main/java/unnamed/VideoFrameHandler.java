/*
 * Registers itself as the codec's frame-rendered listener on a Handler it creates, so each
 * callback arrives as a Message. handleMessage rebuilds the 64-bit frame time, and handleFrame
 * applies that frame to the owning renderer's state: output format, reported video size, decoder
 * counters, first-frame state, and a pending end of stream or error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

// Receives frame-rendered callbacks from the codec and forwards them to the renderer.
public final class VideoFrameHandler implements Handler.Callback {
    public final VideoCodecRenderer owner;
    public final Handler handler;

    public VideoFrameHandler(VideoCodecRenderer owner, CodecAdapter codec) {
        this.owner = owner;
        // The handler is built with this object as its callback, so the messages it receives come
        // back to handleMessage.
        this.handler = DisplayUtils.createHandler(this);
        codec.setFrameRenderedListener(this, this.handler);
    }

    public final void handleFrame(long frameTime) {
        VideoCodecRenderer renderer = this.owner;
        EventDispatcher eventDispatcher = renderer.eventDispatcher;
        // The call is ignored when the renderer has replaced this handler with another one or has
        // no codec.
        if (this != renderer.frameHandler || renderer.codec == null) return;
        // Long.MAX_VALUE marks end of stream. It only flags pending end of output and skips all
        // per-frame bookkeeping.
        if (frameTime == Long.MAX_VALUE) {
            renderer.pendingOutputEndOfStream = true;
        } else {
            try {
                renderer.updateOutputFormatForTime(frameTime);
                VideoSize videoSize = renderer.decodedVideoSize;
                // A size is sent only when it is known and differs from the last one reported, so
                // a run of frames with the same size sends one event.
                if (!videoSize.equals(VideoSize.UNKNOWN) && !videoSize.equals(renderer.reportedVideoSize)) {
                    renderer.reportedVideoSize = videoSize;
                    eventDispatcher.dispatchVideoSize(videoSize);
                }
                renderer.decoderCounters.renderedCount++;
                FrameReleaseControl releaseControl = renderer.frameReleaseControl;
                // firstFrameChanged is true only on the move into state 3, so the first-frame event is posted once
                // until the state is changed elsewhere.
                boolean firstFrameChanged = releaseControl.firstFrameState != 3;
                releaseControl.firstFrameState = 3;
                // This throws NullPointerException if clock is null, before any release time is
                // recorded.
                releaseControl.clock.getClass();
                // elapsedRealtime gives milliseconds, and the release time is kept in
                // microseconds.
                releaseControl.lastReleaseUs = DisplayUtils.msToUs(SystemClock.elapsedRealtime());
                if (firstFrameChanged && renderer.outputSurface != null) {
                    Surface surface = renderer.outputSurface;
                    Handler handler = eventDispatcher.handler;
                    // Without a handler the first-frame event is dropped, but reportedFirstFrame
                    // is still set.
                    if (handler != null) {
                        handler.post(new DispatchTask(eventDispatcher, surface, SystemClock.elapsedRealtime()));
                    }
                    renderer.reportedFirstFrame = true;
                }
                renderer.onProcessedOutputBuffer(frameTime);
            } catch (RendererException e) {
                // The exception is kept in pendingPlaybackException instead of being thrown out of
                // the Handler callback.
                renderer.pendingPlaybackException = e;
            }
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Only what == 0 carries a frame time. Returning false for any other message leaves it
        // unhandled.
        if (message.what != 0) {
            return false;
        }
        int high = message.arg1;
        int low = message.arg2;
        String str = DisplayUtils.INFO;
        // The frame time arrives split into high (arg1) and low (arg2) 32-bit halves.
        long lowUnsigned = ((long) low) & 4294967295L;
        // For example, arg1 = 1 and arg2 = -1 give (1 << 32) | 0xFFFFFFFF = 8589934591. Masking
        // the low half keeps its sign bits from spreading into the high half.
        long frameTime = ((((long) high) & 4294967295L) << 32) | lowUnsigned;
        handleFrame(frameTime);
        return true;
    }
}
