// Stand-in for the player builder's component suppliers (media3's Suppliers.ofInstance): hands back the instance it was given.
package unnamed;

public final class ComponentFactory implements ObjectSupplier {
    public final int kind;
    public final Object value;

    public ComponentFactory(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }
}
