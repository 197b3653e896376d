// Stands for the image loader's ByteBuffer rewinder (kind 0): holds the buffer to read again from its start.
package unnamed;

import java.nio.ByteBuffer;

public final class BufferRewinder implements DataRewinder {
    public final int kind;
    public final ByteBuffer buffer;

    public BufferRewinder(int kind, ByteBuffer buffer) {
        this.kind = kind;
        this.buffer = buffer;
    }
}
