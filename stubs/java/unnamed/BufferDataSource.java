// Stand-in for the image loader's ByteBuffer MediaDataSource: lets MediaMetadataRetriever read a video held in memory.
package unnamed;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/**
 * Reads go through a duplicate, so the buffer's own position never moves.
 */
public final class BufferDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public BufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] target, int offset, int size) {
        if (position >= buffer.limit()) {
            return -1;
        }
        ByteBuffer view = buffer.duplicate();
        view.position((int) position);
        int count = Math.min(size, view.remaining());
        view.get(target, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
