// Stands for the factories the shrinker merged into one class, picked by kind (6: the image loader's engine keys, which the engine builds itself; 25: pooled references).
package unnamed;

public final class PoolFactory implements ResourceFactory {
    public final int kind;

    public PoolFactory(int kind, char unused) {
        this.kind = kind;
    }

    public PoolFactory(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 25:
                return new PooledReference();
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
