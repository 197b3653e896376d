// Reads values one after another from a sample source (e.g. packed pixel indices of a bitmap).
package unnamed;

public interface SampleReader {
    // -1 when unknown.
    int getLength();

    int getPosition();

    int readSample();
}
