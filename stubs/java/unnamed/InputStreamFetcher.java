// Stands for several small classes the shrinker merged, picked by kind (10: the image loader's decode-job factory; 12: its disk cache directory) or by constructor (a stream or file descriptor rewinder).
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.InputStream;

public final class InputStreamFetcher implements ResourceFactory, DataRewinder {
    public final int kind;
    public final Object ref;
    public final ArrayPool arrayPool;

    public InputStreamFetcher(int kind, Object ref) {
        this.kind = kind;
        this.ref = ref;
        this.arrayPool = null;
    }

    // Rewinder of a fetched stream; the pool lends it read buffers.
    public InputStreamFetcher(InputStream stream, ArrayPool arrayPool) {
        this.kind = -1;
        this.ref = stream;
        this.arrayPool = arrayPool;
    }

    // Rewinder of a file descriptor.
    public InputStreamFetcher(ParcelFileDescriptor descriptor) {
        this.kind = -1;
        this.ref = descriptor;
        this.arrayPool = null;
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 10: {
                DecodeJobFactory factory = (DecodeJobFactory) ref;
                return new DecodeJob(factory.diskCacheProvider);
            }
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }

    /**
     * Kind 13, the activity's fragment host controller (ref is its ActivityHost): the host's state
     * counts as not saved again.
     */
    public final void noteStateNotSaved() {
        ((ActivityHost) ref).holder.stateSaved = false;
    }

    /**
     * Kind 12: the disk cache in the directory held in ref, up to 50 MB.
     */
    public final DiskLruCache buildDiskCache() {
        return new DiskLruCache((File) ref, 50L * 1024 * 1024);
    }
}
