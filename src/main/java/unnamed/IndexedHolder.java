/*
 * Pairs a ResourceKey with an int position, and exposes one shared MultiComparator built with 15.
 */
package unnamed;

public final class IndexedHolder {
    public static final MultiComparator COMPARATOR = new MultiComparator(15);
    public final ResourceKey spec;
    public final int position;

    public IndexedHolder(ResourceKey spec, int position) {
        this.spec = spec;
        this.position = position;
    }

}
