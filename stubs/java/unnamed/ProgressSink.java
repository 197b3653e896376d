// Receives a share of a total (e.g. a track selection's allocation checkpoint).
package unnamed;

public interface ProgressSink {
    void report(ProgressInfo info);
}
