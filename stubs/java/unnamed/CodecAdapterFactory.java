// Stand-in for media3's MediaCodecAdapter.Factory: creates and starts the codec a configuration names.
package unnamed;

import java.io.IOException;

public interface CodecAdapterFactory {
    CodecAdapter createEncoder(CodecConfiguration configuration) throws IOException;
}
