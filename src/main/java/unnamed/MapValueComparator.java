/*
 * Orders channels, movies or series by a Long stored per id, with the map and kind fixed when the
 * comparator is built. The map is kept by reference and read on every compare call, so values put
 * into it later change later comparisons. Cases 0, 1 and 2 run the same code.
 */
package unnamed;

import java.util.Comparator;
import java.util.LinkedHashMap;

/**
 * Compares items by the Long stored in map under the item's key. Kind picks the item type and key:
 * 0 to 2 use LiveChannel.streamId, 3 uses MovieItem.streamId, and any other value uses
 * SeriesEntry.seriesId. An item of a different type throws ClassCastException.
 */
public final class MapValueComparator implements Comparator {
   /**
    * Set once from the constructor's id argument and never changed.
    */
   public final int kind;
   /**
    * Keys are the ids read from the items and values are the Longs that get compared.
    */
   public final LinkedHashMap map;

   public MapValueComparator(LinkedHashMap map, int id) {
      super();
      this.kind = id;
      this.map = map;
   }

   // Orders items by their mapped value, highest first; missing entries count as 0.
   public final int compare(Object other, Object object) {
      Long valueA;
      switch(this.kind) {
         case 0: {
            Long zero = 0L;
            // The value of object, the second argument, is fetched first and passed to
            // compareLongs first, and this swap gives the highest-first order. For example, if
            // other maps to 5 and object to 2, the call is compareLongs(2, 5).
            valueA = (Long)this.map.get(((LiveChannel)object).streamId);
            long firstValue;
            if (valueA == null) {
               // A missing key, or one mapped to null, counts as 0, so such items rank with
               // zero-valued ones and ahead of any negative value.
               firstValue = zero;
            } else {
               firstValue = valueA.longValue();
            }

            valueA = (Long)this.map.get(((LiveChannel)other).streamId);
            long secondValue;
            if (valueA == null) {
               secondValue = zero;
            } else {
               secondValue = valueA.longValue();
            }

            return Comparisons.compareLongs(firstValue, secondValue);
         }
         case 1: {
            Long zero = 0L;
            valueA = (Long)this.map.get(((LiveChannel)object).streamId);
            long firstValue;
            if (valueA == null) {
               firstValue = zero;
            } else {
               firstValue = valueA.longValue();
            }

            valueA = (Long)this.map.get(((LiveChannel)other).streamId);
            long secondValue;
            if (valueA == null) {
               secondValue = zero;
            } else {
               secondValue = valueA.longValue();
            }

            return Comparisons.compareLongs(firstValue, secondValue);
         }
         case 2: {
            Long zero = 0L;
            valueA = (Long)this.map.get(((LiveChannel)object).streamId);
            long firstValue;
            if (valueA == null) {
               firstValue = zero;
            } else {
               firstValue = valueA.longValue();
            }

            valueA = (Long)this.map.get(((LiveChannel)other).streamId);
            long secondValue;
            if (valueA == null) {
               secondValue = zero;
            } else {
               secondValue = valueA.longValue();
            }

            return Comparisons.compareLongs(firstValue, secondValue);
         }
         case 3: {
            valueA = (Long)this.map.get(((MovieItem)object).streamId);
            long firstValue;
            if (valueA == null) {
               firstValue = 0L;
            } else {
               firstValue = valueA.longValue();
            }

            valueA = (Long)this.map.get(((MovieItem)other).streamId);
            long secondValue;
            if (valueA == null) {
               secondValue = 0L;
            } else {
               secondValue = valueA.longValue();
            }

            return Comparisons.compareLongs(firstValue, secondValue);
         }
         default: {
            // The same swapped lookup by seriesId; the second value starts at 0 and is replaced
            // only when the map holds a non-null Long.
            valueA = (Long)this.map.get(((SeriesEntry)object).seriesId);
            long firstValue;
            if (valueA == null) {
               firstValue = 0L;
            } else {
               firstValue = valueA.longValue();
            }

            Long value = (Long)this.map.get(((SeriesEntry)other).seriesId);
            long secondValue = 0L;
            if (value != null) {
               secondValue = value.longValue();
            }

            return Comparisons.compareLongs(firstValue, secondValue);
         }
      }
   }
}
