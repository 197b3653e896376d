package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A single comparator whose rule is chosen by kind. Kind 5 uses kinds 8 and 9 internally.
 */
public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 sorts by descending set-bit count, e.g. 7 (3 bits) before 8 (1 bit).
                return Integer.bitCount(((Integer) obj2).intValue()) - Integer.bitCount(((Integer) obj).intValue());
            case 1:
                return ((TrackFormat) obj2).bitrate - ((TrackFormat) obj).bitrate;
            case 2:
                return Integer.compare(((Dimensions) obj2).b, ((Dimensions) obj).b);
            case 3:
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                // Kind 3 puts -1 before all other values and sorts the rest ascending, e.g. [5,
                // -1, 2] becomes [-1, 2, 5].
                if (num.intValue() == -1) {
                    return num2.intValue() != -1 ? -1 : 0;
                } else if (num2.intValue() == -1) {
                    return 1;
                } else {
                    return num.intValue() - num2.intValue();
                }
            case 4:
                // Kinds 4 and 7 compare lists by their first element only, so an empty list
                // throws.
                return Integer.compare(((ImageTrackInfo) ((List) obj).get(0)).i, ((ImageTrackInfo) ((List) obj2).get(0)).i);
            case 5:
                List list = (List) obj;
                List list2 = (List) obj2;
                // Kind 5 compares groups by their best member under kind 8, then by group size,
                // then by their best member under kind 9.
                return ComparisonStart.classify(TrackCandidate.compareNonQualityPreferences((TrackCandidate) Collections.max(list, new MultiComparator(8)), (TrackCandidate) Collections.max(list2, new MultiComparator(8))))
                        .compare(list.size(), list2.size())
                        .compare((TrackCandidate) Collections.max(list, new MultiComparator(9)), (TrackCandidate) Collections.max(list2, new MultiComparator(9)), new MultiComparator(9))
                        .result();
            case 6:
                return ((Version) Collections.max((List) obj)).compareTo((Version) Collections.max((List) obj2));
            case 7:
                return ((SortKey) ((List) obj).get(0)).compareTo((SortKey) ((List) obj2).get(0));
            case 8:
                return TrackCandidate.compareNonQualityPreferences((TrackCandidate) obj, (TrackCandidate) obj2);
            case 9:
                TrackCandidate trackCandidate3 = (TrackCandidate) obj;
                TrackCandidate trackCandidate4 = (TrackCandidate) obj2;
                boolean z = trackCandidate3.isWithinViewport;
                // The ordering depends only on the first candidate's isWithinViewport and
                // isWithinRendererCapabilities flags.
                Ordering ordering = (!z || !trackCandidate3.isWithinRendererCapabilities) ? SortOrder.FORMAT_VALUE_ORDERING.reverse() : SortOrder.FORMAT_VALUE_ORDERING;
                trackCandidate3.parameters.getClass();
                ComparisonResult c = ComparisonResult.ACTIVE.compareFalseFirst(trackCandidate3.isPreferredLanguage, trackCandidate4.isPreferredLanguage).compare(trackCandidate3.bitrate, trackCandidate4.bitrate, ordering);
                // frameRate is compared only when the first candidate has both allowsMixedMimeTypes and
                // hasFrameRate set. The second candidate's flags are not checked.
                if (trackCandidate3.allowsMixedMimeTypes && trackCandidate3.hasFrameRate) {
                    c = c.compare(trackCandidate3.frameRate, trackCandidate4.frameRate);
                }
                return c.compareFalseFirst(trackCandidate3.isDefault, trackCandidate4.isDefault).compare(trackCandidate3.pixelCount, trackCandidate4.pixelCount, ordering).result();
            case 10:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Kind 10 puts shorter arrays first, then compares signed bytes, so 0x80 (-128)
                // sorts before 0x00.
                if (bArr.length != bArr2.length) {
                    return bArr.length - bArr2.length;
                }
                for (int i = 0; i < bArr.length; i++) {
                    byte b = bArr[i];
                    byte b2 = bArr2[i];
                    if (b != b2) {
                        return b - b2;
                    }
                }
                return 0;
            case 11:
                PercentileSample sample = (PercentileSample) obj;
                PercentileSample sample2 = (PercentileSample) obj2;
                return sample.index - sample2.index;
            case 12:
                return Float.compare(((PercentileSample) obj).value, ((PercentileSample) obj2).value);
            case 13:
                SortableEntry sortableEntry = (SortableEntry) obj;
                SortableEntry sortableEntry2 = (SortableEntry) obj2;
                // Kind 13 sorts b descending, then c and d ascending.
                int compare = Integer.compare(sortableEntry2.b, sortableEntry.b);
                if (compare == 0) {
                    int compareTo = sortableEntry.c.compareTo(sortableEntry2.c);
                    return compareTo == 0 ? sortableEntry.d.compareTo(sortableEntry2.d) : compareTo;
                }
                return compare;
            case 14:
                SortableEntry sortableEntry3 = (SortableEntry) obj;
                SortableEntry sortableEntry4 = (SortableEntry) obj2;
                // Kind 14 sorts a descending, with c and d also descending as tie-breaks.
                int compare2 = Integer.compare(sortableEntry4.a, sortableEntry3.a);
                if (compare2 == 0) {
                    int compareTo2 = sortableEntry4.c.compareTo(sortableEntry3.c);
                    return compareTo2 == 0 ? sortableEntry4.d.compareTo(sortableEntry3.d) : compareTo2;
                }
                return compare2;
            case 15:
                return Integer.compare(((IndexedHolder) obj).spec.position, ((IndexedHolder) obj2).spec.position);
            default:
                // Any other kind sorts TimeStamped entries by time ascending.
                return Long.compare(((TimeStamped) obj).time, ((TimeStamped) obj2).time);
        }
    }
}
