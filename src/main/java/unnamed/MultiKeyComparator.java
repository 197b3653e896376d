/*
 * Raw Comparator whose ordering is picked by kind: each case casts both arguments to one item type
 * and compares one field, and any kind outside 0 to 18 falls to the default ranking of resolved
 * services by package name. Cases that pass arg2 before arg1 sort descending, newest first for the
 * addedAt, lastPlayedAt and updatedAt fields; the others sort ascending. Objects of the wrong type
 * for the chosen kind cause a ClassCastException.
 */
package unnamed;

import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;
import java.util.Locale;

public final class MultiKeyComparator implements Comparator {
   /**
    * Chooses the ordering used by compare and stays fixed for the comparator's life.
    */
   public final int kind;

   public MultiKeyComparator(int kind) {
      this.kind = kind;
   }

   public final int compare(Object arg1, Object arg2) {
      switch (this.kind) {
         case 0:
            return ArrayUtilsKt.compare(((ScheduledItem)arg1).time, ((ScheduledItem)arg2).time);
         case 1:
            return ArrayUtilsKt.compare((Long)((ValuePair)arg1).second, (Long)((ValuePair)arg2).second);
         case 2: {
            // Items without a positive time sort last
            Long missing = Long.MAX_VALUE;
            long firstTime = ((ScheduledItem)arg1).time;
            Long first = firstTime > 0L ? Long.valueOf(firstTime) : missing;
            long secondTime = ((ScheduledItem)arg2).time;
            // For times 0 and 5 this compares Long.MAX_VALUE with 5, so the zero-time item goes
            // second; two missing times compare equal.
            return ArrayUtilsKt.compare(first, secondTime > 0L ? Long.valueOf(secondTime) : missing);
         }
         case 3:
            return ArrayUtilsKt.compare(((OrderedItem)arg1).score, ((OrderedItem)arg2).score);
         case 4:
            // Same field as case 3 with the arguments swapped, giving descending score.
            return ArrayUtilsKt.compare(((OrderedItem)arg2).score, ((OrderedItem)arg1).score);
         case 5: {
            ViewHolderInfo first = (ViewHolderInfo)arg1;
            ViewHolderInfo second = (ViewHolderInfo)arg2;
            RecyclerView firstView = first.view;
            // Holders with a view come before holders without one; after that, immediate holders
            // come before the rest.
            if ((firstView == null) != (second.view == null)) {
               return firstView == null ? 1 : -1;
            }
            if (first.immediate != second.immediate) {
               return first.immediate ? -1 : 1;
            }
            // Higher velocity sorts first: velocities 3 and 7 give 7 minus 3, which is positive,
            // so the second holder leads; equal velocities fall back to smaller distance first.
            int difference = second.velocity - first.velocity;
            if (difference == 0) {
               difference = first.distance - second.distance;
            }
            return difference;
         }
         case 6:
            return ArrayUtilsKt.compare(((LiveChannel)arg2).addedAt, ((LiveChannel)arg1).addedAt);
         case 7:
            return ArrayUtilsKt.compare(((MovieItem)arg2).addedAt, ((MovieItem)arg1).addedAt);
         case 8:
            return ArrayUtilsKt.compare(((SeriesEntry)arg2).addedAt, ((SeriesEntry)arg1).addedAt);
         case 9:
            return ArrayUtilsKt.compare(((Season)arg1).number, ((Season)arg2).number);
         case 10:
            return ArrayUtilsKt.compare(((SeriesEpisode)arg1).number, ((SeriesEpisode)arg2).number);
         case 11:
            return ArrayUtilsKt.compare(((MovieItem)arg2).addedAt, ((MovieItem)arg1).addedAt);
         case 12:
            return ArrayUtilsKt.compare(((SeriesEntry)arg2).addedAt, ((SeriesEntry)arg1).addedAt);
         case 13:
            return ArrayUtilsKt.compare(((MovieItem)arg2).addedAt, ((MovieItem)arg1).addedAt);
         case 14:
            return ArrayUtilsKt.compare(((PlaybackEntry)arg2).lastPlayedAt, ((PlaybackEntry)arg1).lastPlayedAt);
         case 15:
            return ArrayUtilsKt.compare(((PlaybackEntry)arg2).lastPlayedAt, ((PlaybackEntry)arg1).lastPlayedAt);
         case 16:
            return ArrayUtilsKt.compare(((ContinueWatchingItem)arg2).updatedAt, ((ContinueWatchingItem)arg1).updatedAt);
         case 17:
            return ArrayUtilsKt.compare(((ContinueWatchingItem)arg2).updatedAt, ((ContinueWatchingItem)arg1).updatedAt);
         case 18:
            return ArrayUtilsKt.compare(((SeriesEntry)arg2).addedAt, ((SeriesEntry)arg1).addedAt);
         default: {
            // Prefers googlequicksearchbox, then katniss, then other google packages
            ServiceInfo firstService = ((ResolveInfo)arg1).serviceInfo;
            String firstPackage = firstService != null ? firstService.packageName : null;
            // A null serviceInfo or packageName becomes an empty string, which matches none of the
            // names and ranks 3; lowercasing with Locale.ROOT keeps the result independent of the
            // device locale.
            String first = (firstPackage == null ? "" : firstPackage).toLowerCase(Locale.ROOT);
            // The checks run from most to least specific because googlequicksearchbox also
            // contains google; a package holding both katniss and google gets 1, since katniss is
            // tested first.
            Integer firstRank = StringUtils.contains(first, "googlequicksearchbox", false) ? 0
                  : StringUtils.contains(first, "katniss", false) ? 1 : StringUtils.contains(first, "google", false) ? 2 : 3;
            ServiceInfo secondService = ((ResolveInfo)arg2).serviceInfo;
            String secondPackage = secondService != null ? secondService.packageName : null;
            String second = (secondPackage != null ? secondPackage : "").toLowerCase(Locale.ROOT);
            // Same ranking as the first argument, written as nested ifs that start from 0.
            int secondRank = 0;
            if (!StringUtils.contains(second, "googlequicksearchbox", false)) {
               if (StringUtils.contains(second, "katniss", false)) {
                  secondRank = 1;
               } else if (StringUtils.contains(second, "google", false)) {
                  secondRank = 2;
               } else {
                  secondRank = 3;
               }
            }
            return ArrayUtilsKt.compare(firstRank, secondRank);
         }
      }
   }
}
