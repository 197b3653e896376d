// Stand-in for media3's MediaCodecVideoRenderer: only the state its frame callbacks update; it decodes and renders nothing.
package unnamed;

import android.view.Surface;

public final class VideoCodecRenderer {
    public final EventDispatcher eventDispatcher;
    public final DecoderCounters decoderCounters = new DecoderCounters();
    public final FrameReleaseControl frameReleaseControl = new FrameReleaseControl();
    public VideoFrameHandler frameHandler;
    public CodecAdapter codec;
    public Surface outputSurface;
    public VideoSize decodedVideoSize = VideoSize.UNKNOWN;
    public VideoSize reportedVideoSize;
    public boolean reportedFirstFrame;
    public boolean pendingOutputEndOfStream;
    public RendererException pendingPlaybackException;
    // Size and presentation time of the last output buffer handled.
    public long lastOutputTimeUs = -9223372036854775807L;
    public VideoSize pendingVideoSize;

    public VideoCodecRenderer(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    // A size announced for the next output becomes the decoded size once a frame for it comes out.
    public final void updateOutputFormatForTime(long presentationTimeUs) throws RendererException {
        if (pendingVideoSize != null) {
            decodedVideoSize = pendingVideoSize;
            pendingVideoSize = null;
        }
    }

    public final void onProcessedOutputBuffer(long presentationTimeUs) {
        lastOutputTimeUs = presentationTimeUs;
    }
}
