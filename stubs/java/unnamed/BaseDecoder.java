// Stand-in for media3's SimpleMetadataDecoder: decodes one metadata buffer into entries (null when none); also hosts the lateinit check its merged callers use.
package unnamed;

import java.nio.ByteBuffer;

public abstract class BaseDecoder {
    public abstract MetadataEntries decode(DecoderInput input, ByteBuffer buffer);

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
