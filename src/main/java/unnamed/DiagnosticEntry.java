/*
 * Immutable record of one diagnostic event, holding a timestamp, a name, an elapsed time in
 * milliseconds and a detail string. It has value equality over all four fields, a matching hash
 * and a readable toString.
 */
package unnamed;

public final class DiagnosticEntry {
    public final long elapsedMs;
    public final String detail;
    public final String name;
    public final long timestamp;

    public DiagnosticEntry(long timestamp, String name, long elapsedMs, String detail) {
        // getClass on a null name or detail throws NullPointerException, so both are never null
        // afterwards.
        name.getClass();
        detail.getClass();
        this.timestamp = timestamp;
        this.name = name;
        this.elapsedMs = elapsedMs;
        this.detail = detail;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiagnosticEntry)) {
            return false;
        }
        DiagnosticEntry diagnosticEntry = (DiagnosticEntry) obj;
        // Two entries are equal only when all four fields match, with the strings compared by
        // content.
        if (this.timestamp != diagnosticEntry.timestamp || !Intrinsics.areEqual(this.name, diagnosticEntry.name) || this.elapsedMs != diagnosticEntry.elapsedMs || !Intrinsics.areEqual(this.detail, diagnosticEntry.detail)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so equal entries always hash
        // alike.
        int hash = Helpers.hashCombineLong(Helpers.hashCombineString(Long.hashCode(this.timestamp) * 31, 31, this.name), 31, this.elapsedMs);
        return this.detail.hashCode() + hash;
    }

    public final String toString() {
        return "DiagnosticEntry(timestamp=" + this.timestamp + ", name=" + this.name + ", elapsedMs=" + this.elapsedMs + ", detail=" + this.detail + ")";
    }
}
