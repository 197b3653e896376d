/*
 * Adapts a ByteSource to InputStream by forwarding every call to the delegate field, which must be
 * set before use. Read and skip failures are stored in exception and reported as end of stream
 * (-1) or as zero bytes skipped. Callers must therefore check exception afterwards to tell a
 * failure from a real end. close, mark, reset and available forward directly, and close can still
 * throw.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

// Wraps a stream and records IOExceptions from reads and skips instead of throwing them.
public final class PooledInputStream extends InputStream {

    public static final ArrayDeque QUEUE = new ArrayDeque(0);

    public ByteSource delegate;
    /**
     * Holds the latest IOException from a read or skip. Nothing here clears it, so it stays set
     * after later successful reads.
     */
    public IOException exception;

    @Override // java.io.InputStream
    public final int available() {
        return this.delegate.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override // java.io.InputStream
    public final void mark(int readLimit) {
        this.delegate.mark(readLimit);
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        // Mark support is always reported; getClass only forces a null check on the delegate.
        this.delegate.getClass();
        return true;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer) {
        try {
            return this.delegate.read(buffer);
        } catch (IOException e) {
            this.exception = e;
            return -1;
        }
    }

    @Override // java.io.InputStream
    public final synchronized void reset() {
        this.delegate.reset();
    }

    @Override // java.io.InputStream
    public final long skip(long byteCount) {
        try {
            return this.delegate.skip(byteCount);
        } catch (IOException e) {
            this.exception = e;
            return 0L;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) {
        try {
            return this.delegate.read(buffer, offset, length);
        } catch (IOException e) {
            this.exception = e;
            return -1;
        }
    }

    @Override // java.io.InputStream
    public final int read() {
        try {
            return this.delegate.read();
        } catch (IOException e) {
            this.exception = e;
            return -1;
        }
    }
}
