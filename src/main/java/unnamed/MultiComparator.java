/*
 * One Comparator class whose kind field, fixed at construction, picks among unrelated orderings
 * over integers, track formats, candidate groups, byte arrays, samples and sortable entries. Each
 * case casts both arguments to the type it expects, so an instance must only be used on
 * collections of that type. Kinds 5 and 9 build chained comparisons, and kind 5 creates kind 8 and
 * kind 9 instances to pick each group's best candidate.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Sorts descending by number of set bits: compare(1, 7) gives 3 - 1 = 2, so 7
                // sorts before 1.
                return Integer.bitCount(((Integer) obj2).intValue()) - Integer.bitCount(((Integer) obj).intValue());
            case 1:
                // The arguments are swapped, giving descending bitrate; kind 2 does the same for
                // size.
                return ((TrackFormat) obj2).bitrate - ((TrackFormat) obj).bitrate;
            case 2:
                return Integer.compare(((Dimensions) obj2).size, ((Dimensions) obj).size);
            case 3:
                Integer leftValue = (Integer) obj;
                Integer rightValue = (Integer) obj2;
                // A value of -1 sorts before every other value and ties with itself; the rest sort
                // ascending, so [3, -1, 2] becomes [-1, 2, 3].
                if (leftValue.intValue() == -1) {
                    return rightValue.intValue() != -1 ? -1 : 0;
                } else if (rightValue.intValue() == -1) {
                    return 1;
                } else {
                    return leftValue.intValue() - rightValue.intValue();
                }
            case 4:
                // Only each list's first element is compared, ascending by score; an empty list
                // throws.
                return Integer.compare(((ImageTrackInfo) ((List) obj).get(0)).score, ((ImageTrackInfo) ((List) obj2).get(0)).score);
            case 5:
                List leftGroup = (List) obj;
                List rightGroup = (List) obj2;
                // Groups are ordered first by their best candidate under kind 8, then by group
                // size, then by their best candidate under kind 9, stopping at the first
                // difference.
                return ComparisonStart.classify(TrackCandidate.compareNonQualityPreferences((TrackCandidate) Collections.max(leftGroup, new MultiComparator(8)), (TrackCandidate) Collections.max(rightGroup, new MultiComparator(8))))
                        .compare(leftGroup.size(), rightGroup.size())
                        .compare((TrackCandidate) Collections.max(leftGroup, new MultiComparator(9)), (TrackCandidate) Collections.max(rightGroup, new MultiComparator(9)), new MultiComparator(9))
                        .result();
            case 6:
                // Each list is represented by its largest Version, so lists compare by their
                // maxima.
                return ((Version) Collections.max((List) obj)).compareTo((Version) Collections.max((List) obj2));
            case 7:
                return ((SortKey) ((List) obj).get(0)).compareTo((SortKey) ((List) obj2).get(0));
            case 8:
                return TrackCandidate.compareNonQualityPreferences((TrackCandidate) obj, (TrackCandidate) obj2);
            case 9:
                TrackCandidate leftCandidate = (TrackCandidate) obj;
                TrackCandidate rightCandidate = (TrackCandidate) obj2;
                boolean withinViewport = leftCandidate.isWithinViewport;
                // The ordering depends only on the first candidate's isWithinViewport and
                // isWithinRendererCapabilities flags.
                Ordering ordering = (!withinViewport || !leftCandidate.isWithinRendererCapabilities) ? SortOrder.FORMAT_VALUE_ORDERING.reverse() : SortOrder.FORMAT_VALUE_ORDERING;
                leftCandidate.parameters.getClass();
                // Candidates that differ in isPreferredLanguage compare with false first, before
                // bitrate is considered.
                ComparisonResult c = ComparisonResult.ACTIVE.compareFalseFirst(leftCandidate.isPreferredLanguage, rightCandidate.isPreferredLanguage).compare(leftCandidate.bitrate, rightCandidate.bitrate, ordering);
                // frameRate is compared only when the first candidate has both allowsMixedMimeTypes and
                // hasFrameRate set. The second candidate's flags are not checked.
                if (leftCandidate.allowsMixedMimeTypes && leftCandidate.hasFrameRate) {
                    c = c.compare(leftCandidate.frameRate, rightCandidate.frameRate);
                }
                // isDefault and then pixelCount break the remaining ties, and pixelCount uses the
                // same ordering as bitrate.
                return c.compareFalseFirst(leftCandidate.isDefault, rightCandidate.isDefault).compare(leftCandidate.pixelCount, rightCandidate.pixelCount, ordering).result();
            case 10:
                byte[] leftBytes = (byte[]) obj;
                byte[] rightBytes = (byte[]) obj2;
                // Shorter arrays sort first regardless of content; arrays of equal length compare
                // byte by byte as signed values, so -128 sorts before 1.
                if (leftBytes.length != rightBytes.length) {
                    return leftBytes.length - rightBytes.length;
                }
                for (int i = 0; i < leftBytes.length; i++) {
                    byte leftByte = leftBytes[i];
                    byte rightByte = rightBytes[i];
                    if (leftByte != rightByte) {
                        return leftByte - rightByte;
                    }
                }
                return 0;
            case 11:
                PercentileSample leftSample = (PercentileSample) obj;
                PercentileSample rightSample = (PercentileSample) obj2;
                return leftSample.index - rightSample.index;
            case 12:
                // Float.compare orders -0.0 before 0.0 and puts NaN after every other value.
                return Float.compare(((PercentileSample) obj).value, ((PercentileSample) obj2).value);
            case 13:
                SortableEntry leftEntry = (SortableEntry) obj;
                SortableEntry rightEntry = (SortableEntry) obj2;
                // Sorts descending by b, then ascending by c and then by d; for example, a b of 5
                // sorts before a b of 3.
                int bResult = Integer.compare(rightEntry.b, leftEntry.b);
                if (bResult == 0) {
                    int cResult = leftEntry.c.compareTo(rightEntry.c);
                    return cResult == 0 ? leftEntry.d.compareTo(rightEntry.d) : cResult;
                }
                return bResult;
            case 14:
                SortableEntry leftItem = (SortableEntry) obj;
                SortableEntry rightItem = (SortableEntry) obj2;
                // Kind 14 sorts descending on every key: a, then c, then d.
                int aResult = Integer.compare(rightItem.a, leftItem.a);
                if (aResult == 0) {
                    int cDescResult = rightItem.c.compareTo(leftItem.c);
                    return cDescResult == 0 ? rightItem.d.compareTo(leftItem.d) : cDescResult;
                }
                return aResult;
            case 15:
                // Sorts ascending by the position of each holder's spec.
                return Integer.compare(((IndexedHolder) obj).spec.position, ((IndexedHolder) obj2).spec.position);
            default:
                // Any other kind sorts TimeStamped entries by time ascending.
                return Long.compare(((TimeStamped) obj).time, ((TimeStamped) obj2).time);
        }
    }
}
