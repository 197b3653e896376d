// Stand-in for media3's Extractor: sniffs a container, then reads its samples into the output's tracks.
package unnamed;

import java.io.IOException;

public interface Extractor {
    boolean sniff(ExtractorInput input) throws IOException;

    void init(Controller output);

    // 0 to continue, 1 to continue at seekPosition.position, -1 at the end of the input.
    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);

    void release();
}
