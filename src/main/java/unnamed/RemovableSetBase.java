/*
 * AbstractSet base whose removeAll first swaps a KeyedCollection argument for its values view. It
 * then removes by walking this set and probing the argument, or by calling remove once per
 * argument element; retainAll keeps the inherited behaviour.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class RemovableSetBase extends AbstractSet {
   @Override
   public boolean removeAll(Collection elements) {
      if (elements instanceof KeyedCollection) {
         KeyedCollection keyed = (KeyedCollection)elements;
         // The values view is created on first use and stored back on the keyed collection, so
         // later calls reuse it.
         KeyedCollectionValues values = keyed.valuesView;
         if (values == null) {
            values = new KeyedCollectionValues(keyed);
            keyed.valuesView = values;
         }
         elements = values;
      }

      boolean modified = false;
      // A larger set is cheaper to probe than to iterate
      if (elements instanceof Set && elements.size() > this.size()) {
         // This branch needs an iterator that supports remove.
         Iterator iterator = this.iterator();
         while (iterator.hasNext()) {
            if (elements.contains(iterator.next())) {
               iterator.remove();
               modified = true;
            }
         }
         return modified;
      }

      for (Object element : elements) {
         modified |= this.remove(element);
      }
      return modified;
   }

   public boolean retainAll(Collection elements) {
      return super.retainAll(elements);
   }
}
