/*
 * Creates pool entries for a KeyPool, returning ArrayPoolKey for kind 0 and SizePoolKey for any
 * other kind, each bound to this pool.
 */
package unnamed;

public final class TypedProvider extends KeyPool {
    public final int kind;

    public TypedProvider(int kind) {
        this.kind = kind;
    }

    public final PoolEntry createProvider() {
        switch (this.kind) {
            case 0:
                return new ArrayPoolKey(this);
            default:
                return new SizePoolKey(this);
        }
    }
}
