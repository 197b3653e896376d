/*
 * MetadataOutput that ignores every sample's metadata.
 */
package unnamed;

import android.media.MediaFormat;

public final class NoOpMetadataOutput implements MetadataOutput {
  @Override
  public final void onSampleMetadata(long presentationTimeUs, long durationUs, TrackFormat metadata, MediaFormat mediaFormat) {
  }
}
