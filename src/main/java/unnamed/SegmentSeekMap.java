/*
 * Seek map built from matching arrays of sample positions and sample times, where times are in the
 * units that DisplayUtils.granuleToUs converts. Both lookups go through interpolate, which
 * interpolates linearly between two neighbouring samples: position to time for
 * getTimeUsForPosition, and clamped time to position for getSeekPoints.
 */
package unnamed;

import android.util.Pair;

public final class SegmentSeekMap implements SeekMap {

  public final long[] positions;
  public final long[] times;
  public final long durationUs;

  /**
   * @param durationUs The duration of the stream, in microseconds, or -9223372036854775807 to
   *     derive it from the last sample time.
   * @param positions Sample positions in the media.
   * @param times Corresponding sample times.
   */
  public SegmentSeekMap(long durationUs, long[] positions, long[] times) {
    this.positions = positions;
    this.times = times;
    this.durationUs =
        durationUs == -9223372036854775807L
            ? DisplayUtils.granuleToUs(times[times.length - 1])
            : durationUs;
  }

  public static Pair interpolate(
      long timeUs, long[] sourceTimes, long[] sourceValues) {
    // sourceTimes must be ascending for the binary search.
    int currentIndex = DisplayUtils.binarySearchFloor(sourceTimes, timeUs, true);
    long time = sourceTimes[currentIndex];
    long value = sourceValues[currentIndex];
    int nextIndex = currentIndex + 1;
    // At the last sample there is no neighbour, so that sample's own time and value are returned
    // instead of timeUs.
    if (nextIndex == sourceTimes.length) {
      return Pair.create(time, value);
    } else {
      long nextTime = sourceTimes[nextIndex];
      long nextValue = sourceValues[nextIndex];
      // Example: times 0 and 100 with values 1000 and 3000 at timeUs 25 give fraction 0.25 and
      // value 1500; equal neighbour times use fraction 0.
      double fraction =
          nextTime == time ? 0.0 : ((double) timeUs - time) / (nextTime - time);
      long interpolatedValue = value + (long) (fraction * (nextValue - value));
      return Pair.create(timeUs, interpolatedValue);
    }
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }

  @Override
  public final long getDataEndPosition() {
    return -1L;
  }

  @Override
  public final long getDurationUs() {
    return durationUs;
  }

  @Override
  public final long getTimeUsForPosition(long position) {
    return DisplayUtils.granuleToUs((Long) interpolate(position, positions, times).second);
  }

  @Override
  public final int getAverageBitrate() {
    return -2147483647;
  }

  @Override
  public final SeekPoints getSeekPoints(long timeUs) {
    // The request is clamped to 0..durationUs before conversion, and the same point serves as both
    // seek points.
    Pair seekPair = interpolate(
        DisplayUtils.usToGranule(DisplayUtils.clamp(timeUs, 0L, durationUs)), this.times,
        this.positions);
    SeekPoint seekPoint = new SeekPoint(DisplayUtils.granuleToUs((Long) seekPair.first), (Long) seekPair.second);
    return new SeekPoints(
        seekPoint, seekPoint);
  }
}
