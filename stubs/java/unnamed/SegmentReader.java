// Stand-in for media3's BinarySearchSeeker.TimestampSeeker: finds where a target time lies relative to the input's position.
package unnamed;

import java.io.IOException;

public interface SegmentReader {
    SegmentResult searchForTimestamp(ExtractorInput input, long targetTime) throws IOException;

    default void onSeekFinished() {
    }
}
