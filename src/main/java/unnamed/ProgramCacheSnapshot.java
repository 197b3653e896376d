package unnamed;

/**
 * A guide fetched from the panel, as EpgCache.savePrograms stores it.
 */
public final class ProgramCacheSnapshot {
    public final EpgPair pair;

    public ProgramCacheSnapshot(EpgPair pair) {
        this.pair = pair;
    }
}
