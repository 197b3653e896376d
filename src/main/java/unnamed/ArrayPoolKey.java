/*
 * Pool key for arrays, matched by requested size and array class; release hands the key back to
 * its owning provider for reuse.
 */
package unnamed;

public final class ArrayPoolKey implements PoolEntry {
    public int size;
    public Class arrayType;
    public final TypedProvider pool;

    public ArrayPoolKey(TypedProvider pool) {
        this.pool = pool;
    }

    @Override
    public final void release() {
        pool.offer(this);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ArrayPoolKey)) {
            return false;
        }
        ArrayPoolKey otherKey = (ArrayPoolKey) other;
        return size == otherKey.size && arrayType == otherKey.arrayType;
    }

    @Override
    public final int hashCode() {
        // Size times 31 plus the class hash, or plus 0 when arrayType is null; for example size 4
        // with a null class gives 124.
        int hashCode = size * 31;
        Class cls = arrayType;
        return (cls != null ? cls.hashCode() : 0) + hashCode;
    }

    @Override
    public final String toString() {
        return "Key{size=" + size + "array=" + arrayType + "}";
    }
}
