// Stand-in for media3's VideoFrameMetadataListener: told about each video frame about to be rendered.
package unnamed;

import android.media.MediaFormat;

public interface MetadataOutput {
    void onSampleMetadata(long presentationTimeUs, long releaseTimeNs, TrackFormat format, MediaFormat mediaFormat);
}
