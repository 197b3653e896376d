// Stands for the image loader's bitmap-size key: a pooled key for one byte size.
package unnamed;

public final class SizePoolKey implements PoolEntry {
    public final TypedProvider pool;
    public int size;

    public SizePoolKey(TypedProvider pool) {
        this.pool = pool;
    }

    @Override
    public final void release() {
        pool.offer(this);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SizePoolKey && ((SizePoolKey) other).size == size;
    }

    @Override
    public final int hashCode() {
        return size;
    }

    @Override
    public final String toString() {
        return "[" + size + "]";
    }
}
