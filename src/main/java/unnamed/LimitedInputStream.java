package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

/**
 * Caps how many bytes can be read or skipped after mark. mark sets remaining to readLimit, and
 * each read or skip subtracts what it consumed. At zero, reads return -1 and skips return 0 until
 * reset lifts the cap. Integer.MIN_VALUE in remaining means no cap is active.
 */
public final class LimitedInputStream extends FilterInputStream {
    public int remaining;

    public LimitedInputStream(PooledInputStream pooledInputStream) {
        super(pooledInputStream);
        this.remaining = Integer.MIN_VALUE;
    }

    /**
     * Returns count trimmed to the cap, -1 once the cap is used up, or count itself without a cap;
     * remaining 5 with count 8 yields 5.
     */
    public final long remainingAllowance(long count) {
        int limit = this.remaining;
        if (limit == 0) {
            return -1L;
        }
        return (limit == Integer.MIN_VALUE || count <= ((long) limit)) ? count : limit;
    }

    @Override
    public final int available() throws IOException {
        int limit = this.remaining;
        // Never reports more bytes than the cap still allows.
        return limit == Integer.MIN_VALUE ? super.available() : Math.min(limit, super.available());
    }

    public final void consume(long count) {
        int limit = this.remaining;
        // A -1 from a read at end of stream leaves remaining unchanged.
        if (limit == Integer.MIN_VALUE || count == -1) {
            return;
        }
        this.remaining = (int) (((long) limit) - count);
    }

    @Override
    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.remaining = readLimit;
    }

    @Override
    public final int read() throws IOException {
        if (remainingAllowance(1) == -1) {
            return -1;
        }
        int value = super.read();
        consume(1L);
        return value;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        // Lifts the cap, so reads after reset are bounded only by the wrapped stream.
        this.remaining = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long count) throws IOException {
        long allowed = remainingAllowance(count);
        if (allowed == -1) {
            return 0L;
        }
        long skipped = super.skip(allowed);
        consume(skipped);
        return skipped;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int allowed = (int) remainingAllowance(length);
        if (allowed == -1) {
            return -1;
        }
        int bytesRead = super.read(buffer, offset, allowed);
        consume(bytesRead);
        return bytesRead;
    }
}
