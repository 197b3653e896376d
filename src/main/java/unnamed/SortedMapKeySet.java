/*
 * Exposes the keys of a SortedMap as a SortedSet, passing ordering, first and last, and range
 * queries to the map. Each range view wraps the sub-map the map returns in a new instance with the
 * same owner. Because SortedMap range views are backed by their parent map, nested key sets keep
 * following the original entries.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapKeySet extends MapKeySetView implements SortedSet {
    public final MapOwner owner;

    public SortedMapKeySet(MapOwner mapOwner, SortedMap sortedMap) {
        super(mapOwner, sortedMap);
        owner = mapOwner;
    }

    public SortedMap getMap() {
        return (SortedMap) map;
    }

    @Override
    public final Comparator comparator() {
        return getMap().comparator();
    }

    @Override
    public final Object first() {
        // firstKey, and lastKey below, throw NoSuchElementException when the map is empty, so
        // first and last do the same.
        return getMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object toKey) {
        SortedMap subMap = getMap().headMap(toKey);
        // headMap excludes toKey, so the new key set holds only keys strictly below it.
        return new SortedMapKeySet(owner, subMap);
    }

    @Override
    public final Object last() {
        return getMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object fromKey, Object toKey) {
        SortedMap subMap = getMap().subMap(fromKey, toKey);
        return new SortedMapKeySet(owner, subMap);
    }

    @Override
    public SortedSet tailSet(Object fromKey) {
        SortedMap tailMap = getMap().tailMap(fromKey);
        return new SortedMapKeySet(owner, tailMap);
    }
}
