package unnamed;

/**
 * A guide read back from EpgCache, with its age and whether the stored list was empty.
 */
public final class CachedPrograms {
    public final EpgPair epg;
    public final long ageMs;
    public final boolean empty;

    public CachedPrograms(EpgPair epg, long ageMs, boolean empty) {
        this.epg = epg;
        this.ageMs = ageMs;
        this.empty = empty;
    }
}
