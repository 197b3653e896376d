// A share of a total: what one part contributes to it.
package unnamed;

public final class ProgressInfo {
    public final long total;
    public final long part;

    public ProgressInfo(long total, long part) {
        this.total = total;
        this.part = part;
    }
}
