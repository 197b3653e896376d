// Stand-in for media3's MediaCodecAdapter: the codec a renderer feeds, as far as its frame callbacks go.
package unnamed;

import android.os.Handler;

public interface CodecAdapter {
    // Each rendered frame reaches listener as message 0 on handler, its time split into arg1 (high) and arg2 (low).
    void setFrameRenderedListener(Handler.Callback listener, Handler handler);

    void release();
}
