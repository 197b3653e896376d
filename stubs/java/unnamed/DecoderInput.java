// Stand-in for media3's DecoderInputBuffer: one input sample with its data, time and flags.
package unnamed;

import java.nio.ByteBuffer;

public class DecoderInput {
    // How the data buffer grows: 0 not at all, 1 heap, 2 direct.
    public final int bufferReplacementMode;
    public ByteBuffer data;
    public long timeUs;
    public int flags;
    public TrackFormat format;

    public DecoderInput(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public void clear() {
        flags = 0;
        timeUs = 0;
        if (data != null) {
            data.clear();
        }
    }

    // Makes room for length more bytes, keeping what was written.
    public final void ensureCapacity(int length) {
        int needed = (data == null ? 0 : data.position()) + length;
        if (data != null && data.capacity() >= needed) {
            return;
        }
        if (bufferReplacementMode == 0 && data != null) {
            throw new IllegalStateException("Buffer too small (" + data.capacity() + " < " + needed + ")");
        }
        ByteBuffer larger = bufferReplacementMode == 2 ? ByteBuffer.allocateDirect(needed) : ByteBuffer.allocate(needed);
        if (data != null) {
            data.flip();
            larger.put(data);
        }
        data = larger;
    }
}
