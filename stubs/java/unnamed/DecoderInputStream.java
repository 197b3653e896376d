// Stands for the image loader's disk cache writer: kind 5 writes fetched source data with its encoder.
package unnamed;

import java.io.File;

public final class DecoderInputStream {
    public final DataFetcher encoder;
    public final Object data;
    public final Options options;
    public final int kind;

    public DecoderInputStream(DataFetcher encoder, Object data, Options options, int kind) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
        this.kind = kind;
    }

    public final boolean write(File file) {
        return encoder.encode(data, file, options);
    }
}
