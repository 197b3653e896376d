// Stands for a small shrinker-merged holder chosen by kind; kind 4 adapts a font request to the font callback it holds.
package unnamed;

public final class IntBox {
    public final int kind;
    public final Object owner;
    public Object callback;

    public IntBox(int kind) {
        this(kind, null);
    }

    public IntBox(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
