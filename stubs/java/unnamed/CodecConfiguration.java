// Stand-in for media3's MediaCodecAdapter.Configuration: which codec to create and what to configure it with.
package unnamed;

public final class CodecConfiguration {
    public final CodecDescriptor codecInfo;
    // A MediaFormat, the output Surface (or null) and the MediaCrypto (or null).
    public final Object contents;
    public final Object surface;
    public final Object crypto;
    // The codec's loudness controller, if any.
    public final Object policyStore;

    public CodecConfiguration(CodecDescriptor codecInfo, Object contents, Object surface, Object crypto, Object policyStore) {
        this.codecInfo = codecInfo;
        this.contents = contents;
        this.surface = surface;
        this.crypto = crypto;
        this.policyStore = policyStore;
    }
}
