/*
 * Map view over a multimap whose values are per-key lists. It reads from the backing map but
 * returns each value as a WrappedList bound to the owner and key, using the RandomAccess subclass
 * when the underlying list supports random access. Removal keeps the owner's totalSize in step
 * with the elements dropped, and clear empties the whole owner when this view covers the owner's
 * own map. equals, hashCode, size and toString delegate to the backing map, and the entry-set and
 * values views are created once and cached.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public class MultimapWrappedMap extends AbstractMap {
   public final MapOwner owner;
     public final transient Map map;
   public transient WrappedEntrySet entrySetCache;
   public transient WrappedValues valuesCache;

   public MultimapWrappedMap(MapOwner values, Map submap) {
      this.owner = values;
      this.map = submap;
   }

   /**
    * Builds the entries for the entry view; the value is cast to List, so backing values must be
    * lists.
    */
   public final MapEntry wrapEntry(Map.Entry value) {
      Object key = value.getKey();
      List collection = (List) (Collection) value.getValue();
      WrappedList wrapped = (collection instanceof RandomAccess) ? new RandomAccessWrappedList(owner, key, collection, null) :
              new WrappedList(owner, key, collection, null);
      return new MapEntry(key, wrapped);
   }

   @Override
   public final void clear() {
      // The comparison is by identity: clearAll is used only when this view wraps the owner's
      // top-level map, and a sub-map is emptied one entry at a time through the iterator's remove.
      if (map == this.owner.map) {
         this.owner.clearAll();
         return;
      }
      CollectionIterator theKeySetIterator = new CollectionIterator(this);
      while (theKeySetIterator.hasNext()) {
         theKeySetIterator.next();
         theKeySetIterator.remove();
      }
   }

   public final boolean containsKey(Object key) {
      // fails fast when the backing map is missing
      map.getClass();
      try {
         return map.containsKey(key);
      } catch (ClassCastException | NullPointerException e) {
         return false;
      }
   }

   @Override
   public final Set entrySet() {
      WrappedEntrySet entrySet = this.entrySetCache;
      if (entrySet == null) {
         entrySet = new WrappedEntrySet(this);
         this.entrySetCache = entrySet;
      }
      return entrySet;
   }

   public final boolean equals(Object value) {
      return (this == value) || this.map.equals(value);
   }

   public final Object get(Object value) {
      // fails fast when the backing map is missing
      map.getClass();
      WrappedList wrapped = null;
      Object found = null;
      try {
         found = map.get(value);
      } catch (ClassCastException | NullPointerException e) {
         // an incompatible key is treated as absent
      }
      Collection collection = (Collection) found;
      if (collection != null) {
         List list = (List) collection;
         wrapped = (list instanceof RandomAccess) ? new RandomAccessWrappedList(this.owner, value, list, null) :
                 new WrappedList(this.owner, value, list, null);
      }
      return wrapped;
   }

   public final int hashCode() {
      return this.map.hashCode();
   }

   public Set keySet() {
      AbstractMapBase m =  this.owner;
      Set ks = m.keySet;
      if (ks == null) {
         ks =  m.createKeySet();
         m.keySet = ks;
      }
      return ks;
   }

   public final Object remove(Object value) {
      // Returns a detached copy and empties the original. A key holding [a, b, c] with totalSize
      // 10 yields a new list [a, b, c] from collectionFactory and leaves totalSize at 7 with the
      // old list cleared, so wrappers still holding that list see it empty.
      Collection collection = (Collection) this.map.remove(value);
      if (collection == null) {
         return null;
      } else {
         List collection2 = (List)(this.owner.collectionFactory.get());
         collection2.addAll(collection);
         int size_old = collection.size();
         this.owner.totalSize -= size_old;
         collection.clear();
         return collection2;
      }
   }

   public final int size() {
      return this.map.size();
   }

   public final String toString() {
      return this.map.toString();
   }

   public final Collection values() {
      WrappedValues values = this.valuesCache;
      if (values == null) {
         values = new WrappedValues(this);
         this.valuesCache = values;
      }
      return (values);
   }
}
