package unnamed;

import java.util.List;

/**
 * A channel's guide: every programme, and the current and next ones picked from it (either may be
 * null).
 */
public final class EpgPair {
    public final int streamId;
    public final List programs;
    public final EpgEntry current;
    public final EpgEntry next;
    public final long updatedAtMs;

    public EpgPair(int streamId, List programs, EpgEntry current, EpgEntry next, long updatedAtMs) {
        this.streamId = streamId;
        this.programs = programs;
        this.current = current;
        this.next = next;
        this.updatedAtMs = updatedAtMs;
    }
}
