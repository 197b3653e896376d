/*
 * Picks, from the integer mode given at construction, the data class this loader factory reports
 * and the object it wraps a value in. Mode 0 works with a ByteBuffer, mode 1 wraps any object but
 * throws when asked for its data class, and every other mode works with a ParcelFileDescriptor.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class BufferSourceFactory implements LoaderFactory {
    /**
     * Both switches branch on this value, so a change to one case must also be made in the other
     * or the created object will no longer match the reported class.
     */
    public final int capacity;

    public BufferSourceFactory(int i) {
        this.capacity = i;
    }

    @Override // unnamed.LoaderFactory
    public final Class dataClass() {
        switch (this.capacity) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override // unnamed.LoaderFactory
    public final DataRewinder create(Object o) {
        switch (this.capacity) {
            case 0:
                return new BufferRewinder(0, (ByteBuffer) o);
            case 1:
                return new ObjectFetcher(o);
            default:
                return new InputStreamFetcher((ParcelFileDescriptor) o);
        }
    }
}
