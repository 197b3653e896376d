// Stand-in for media3's decoder CryptoInfo: how one encrypted input buffer is laid out, as the codec takes it.
package unnamed;

import android.media.MediaCodec;

public final class InputBufferInfo {
    public final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();
}
