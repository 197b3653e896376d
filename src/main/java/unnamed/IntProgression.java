/*
 * Holds an integer range walked from first toward last by a signed step. The constructor adjusts
 * last so it is the final value the walk actually reaches. Iteration is handed to
 * IntProgressionIterator with the three stored fields, and equals, hashCode and toString all read
 * those adjusted fields.
 */
package unnamed;

import java.util.Iterator;

public final class IntProgression implements Iterable, IteratorSource {
   public static final IntProgression EMPTY = new IntProgression(1, 0, 1);
   public final int first;
   public final int last;
   public final int step;

   public IntProgression(int first, int last, int step) {
      super();
      if (step == 0) {
         Exceptions.fail("Step must be non-zero.");
         throw null;
      } else {
         // 0x80000000 is Integer.MIN_VALUE, and negating it in the descending branch would
         // overflow back to itself.
         if (step == 0x80000000) {
            Exceptions.fail("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
            throw null;
         } else {
            this.first = first;
            int difference;
            if (step > 0) {
               // Each remainder is shifted into 0..step-1 because Java's % keeps the sign of the
               // dividend. last then drops by the difference of the remainders; for first 0, last
               // 10 and step 3, the remainders are 0 and 1, so last becomes 9. When first is not
               // below last, last stays as given.
               if (first < last) {
                  int lastErr = last % step;
                  int lastDifference = lastErr < 0 ? lastErr + step : lastErr;
                  int firstErr = first % step;
                  int firstDifference = firstErr < 0 ? firstErr + step : firstErr;
                  difference = (lastDifference - firstDifference) % step;
                  last -= difference < 0 ? difference + step : difference;
               }
            } else {
               if (step >= 0) {
                  Exceptions.fail("Step is zero.");
                  throw null;
               }
               // The falling case mirrors this with the step's magnitude; for first 10, last 0 and
               // step -3, the remainders are 1 and 0, so last rises to 1 and the walk is 10, 7, 4,
               // 1.
               if (first > last) {
                  int absStep = -step;
                  int firstError = first % absStep;
                  int firstDifference = firstError < 0 ? firstError + absStep : firstError;
                  difference = last % absStep;
                  int lastDifference = difference < 0 ? difference + absStep : difference;
                  int differenceCommon = (firstDifference - lastDifference) % absStep;
                  last += differenceCommon < 0 ? differenceCommon + absStep : differenceCommon;
               }
            }

            this.last = last;
            this.step = step;
         }
      }
   }

   public final boolean equals(Object other) {
      if (other instanceof IntProgression) {
         // Any two empty progressions compare equal whatever their fields hold, which matches the
         // shared hash of -1.
         if (isEmpty() && ((IntProgression)other).isEmpty()) {
            return true;
         } else {
            IntProgression progression = (IntProgression)other;
            return this.first == progression.first && this.last == progression.last && this.step == progression.step;
         }
      } else {
         return false;
      }
   }

   public final int hashCode() {
      // step is left out of the hash, so progressions that differ only in step share a hash code.
      return isEmpty() ? -1 : this.first * 31 + this.last;
   }

   public final boolean isEmpty() {
      return this.first > this.last;
   }

   public final Iterator iterator() {
      return new IntProgressionIterator(first, last, step);
   }

   public final String toString() {
      return this.first + ".." + this.last;
   }
}
