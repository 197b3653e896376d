/*
 * Holds the timing and counts for one banner-loading diagnostic. The identity fields are fixed at
 * construction. The loaded and failed counters and the first-image and first-row timings start at
 * zero or null and are filled in later by callers. Equality and hashing cover every field, the
 * mutable ones included, so an instance's hash changes whenever its counters or timings change.
 */
package unnamed;

public final class BannerDiagnosticSession {
    public final String categoryId;
    public final String categoryName;
    public int failed;
    public Long firstImageMs;
    public Long firstRowMs;
    public final int expectedImages;
    public final String section;
    public final String key;
    public int loaded;
    public final long startedAt;
    public final String source;

    /**
     * Counters start at zero and both timings at null, meaning nothing has been recorded yet.
     */
    public BannerDiagnosticSession(int expectedImages, long startedAt, String key, String section, String categoryId, String categoryName, String source) {
        this.key = key;
        this.section = section;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.startedAt = startedAt;
        this.expectedImages = expectedImages;
        this.source = source;
        this.loaded = 0;
        this.failed = 0;
        this.firstImageMs = null;
        this.firstRowMs = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BannerDiagnosticSession) {
                BannerDiagnosticSession bannerDiagnosticSession = (BannerDiagnosticSession) obj;
                // key, section and source are dereferenced or compared directly here, so a null in
                // any of them throws; categoryId, categoryName and the two timings go through
                // EqualityUtil.areEqual instead.
                if (this.key.equals(bannerDiagnosticSession.key) && this.section.equals(bannerDiagnosticSession.section) && EqualityUtil.areEqual(this.categoryId, bannerDiagnosticSession.categoryId) && EqualityUtil.areEqual(this.categoryName, bannerDiagnosticSession.categoryName) && this.startedAt == bannerDiagnosticSession.startedAt && this.expectedImages == bannerDiagnosticSession.expectedImages && this.source.equals(bannerDiagnosticSession.source) && this.loaded == bannerDiagnosticSession.loaded && this.failed == bannerDiagnosticSession.failed && EqualityUtil.areEqual(this.firstImageMs, bannerDiagnosticSession.firstImageMs) && EqualityUtil.areEqual(this.firstRowMs, bannerDiagnosticSession.firstRowMs)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields with multiplier 31 in the same order equals compares them, seeded with
        // key.hashCode() * 31.
        int hash = Helpers.hashCombineLong(Helpers.hashCombineString(Helpers.hashCombineString(Helpers.hashCombineString(this.key.hashCode() * 31, 31, this.section), 31, this.categoryId), 31, this.categoryName), 31, this.startedAt);
        hash = Helpers.hashCombineString(Helpers.hashCombineInt(this.expectedImages, hash, 31), 31, this.source);
        hash = Helpers.hashCombineInt(this.loaded, hash, 31);
        hash = Helpers.hashCombineInt(this.failed, hash, 31);
        // A null timing adds 0, and the last field is added without a further multiply by 31.
        return ((hash + (this.firstImageMs == null ? 0 : firstImageMs.hashCode())) * 31) + (this.firstRowMs != null ? firstRowMs.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Copies the mutable fields into locals before the string is assembled.
        int loadedCount = this.loaded;
        int failedCount = this.failed;
        Long ms1 = this.firstImageMs;
        Long ms2 = this.firstRowMs;
        StringBuilder sb = new StringBuilder("BannerDiagnosticSession(key=");
        sb.append(this.key);
        sb.append(", section=");
        sb.append(this.section);
        sb.append(", categoryId=");
        Helpers.appendAll(sb, this.categoryId, ", categoryName=", this.categoryName, ", startedAt=");
        sb.append(this.startedAt);
        sb.append(", expectedImages=");
        sb.append(this.expectedImages);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", loaded=");
        sb.append(loadedCount);
        sb.append(", failed=");
        sb.append(failedCount);
        sb.append(", firstImageMs=");
        sb.append(ms1);
        sb.append(", firstRowMs=");
        sb.append(ms2);
        sb.append(")");
        return sb.toString();
    }
}
