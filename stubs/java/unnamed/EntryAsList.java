// Stands for Guava's list view of an immutable map's entry set.
package unnamed;

public final class EntryAsList extends ImmutableList {
    public final ImmutableEntrySet entrySet;

    public EntryAsList(ImmutableEntrySet entrySet) {
        super(entrySet.entries, entrySet.length);
        this.entrySet = entrySet;
    }

    @Override
    public boolean contains(Object o) {
        return this.entrySet.contains(o);
    }

    @Override
    public boolean isPartialView() {
        return true;
    }
}
