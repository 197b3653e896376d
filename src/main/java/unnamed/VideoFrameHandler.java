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
        this.handler = DisplayUtils.createHandler(this);
        codec.setFrameRenderedListener(this, this.handler);
    }

    public final void handleFrame(long j) {
        VideoCodecRenderer owner2 = this.owner;
        EventDispatcher eventDispatcher = owner2.eventDispatcher;
        // Ignore callbacks from a handler the renderer has since replaced, or callbacks that
        // arrive after the codec is gone.
        if (this != owner2.frameHandler || owner2.codec == null) return;
        // Long.MAX_VALUE marks end of stream. No frame is counted; only the pending end-of-stream
        // flag is set.
        if (j == Long.MAX_VALUE) {
            owner2.pendingOutputEndOfStream = true;
        } else {
            try {
                owner2.updateOutputFormatForTime(j);
                VideoSize videoSize = owner2.decodedVideoSize;
                // The size is reported only when it is known and differs from the last one
                // reported, so listeners see each change once.
                if (!videoSize.equals(VideoSize.UNKNOWN) && !videoSize.equals(owner2.reportedVideoSize)) {
                    owner2.reportedVideoSize = videoSize;
                    eventDispatcher.dispatchVideoSize(videoSize);
                }
                owner2.decoderCounters.renderedCount++;
                FrameReleaseControl releaseControl = owner2.frameReleaseControl;
                // z is true only on the move into state 3, so the first-frame event is posted once
                // until the state is changed elsewhere.
                boolean z = releaseControl.firstFrameState != 3;
                releaseControl.firstFrameState = 3;
                releaseControl.clock.getClass();
                releaseControl.lastReleaseUs = DisplayUtils.msToUs(SystemClock.elapsedRealtime());
                if (z && owner2.outputSurface != null) {
                    Surface surface = owner2.outputSurface;
                    Handler handler = eventDispatcher.handler;
                    if (handler != null) {
                        handler.post(new DispatchTask(eventDispatcher, surface, SystemClock.elapsedRealtime()));
                    }
                    owner2.reportedFirstFrame = true;
                }
                owner2.onProcessedOutputBuffer(j);
            } catch (RendererException e) {
                // The error is stored on the renderer instead of being thrown out of the handler
                // callback.
                owner2.pendingPlaybackException = e;
            }
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Only message 0 is handled. Returning false leaves other messages to other handling.
        if (message.what != 0) {
            return false;
        }
        int i = message.arg1;
        int i2 = message.arg2;
        String str = DisplayUtils.INFO;
        // The frame time arrives split into high (arg1) and low (arg2) 32-bit halves.
        long jE = ((long) i2) & 4294967295L;
        long j = ((((long) i) & 4294967295L) << 32) | jE;
        handleFrame(j);
        return true;
    }
}
