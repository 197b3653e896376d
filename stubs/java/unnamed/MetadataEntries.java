// Stand-in for media3's Metadata: the metadata entries of a stream or sample.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class MetadataEntries {
    public final MetadataEntry[] entries;

    public MetadataEntries(MetadataEntry[] entries) {
        this.entries = entries;
    }

    public MetadataEntries(List entries) {
        this((MetadataEntry[]) entries.toArray(new MetadataEntry[0]));
    }

    // These entries followed by those of other (null adds nothing).
    public final MetadataEntries copyWithAppendedEntriesFrom(MetadataEntries other) {
        if (other == null) {
            return this;
        }
        MetadataEntry[] all = Arrays.copyOf(entries, entries.length + other.entries.length);
        System.arraycopy(other.entries, 0, all, entries.length, other.entries.length);
        return new MetadataEntries(all);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof MetadataEntries && Arrays.equals(entries, ((MetadataEntries) obj).entries);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(entries);
    }
}
