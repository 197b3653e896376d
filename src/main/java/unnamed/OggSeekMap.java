/*
 * Maps seek times to byte offsets by interpolating linearly over its SeekTable's byte range, and
 * derives the duration from the same table. Each seek returns one point as both ends of the pair.
 */
package unnamed;

import java.math.BigInteger;

public final class OggSeekMap implements SeekMap2 {

  public final SeekTable seekTable;

  public OggSeekMap(SeekTable seekTable) {
    this.seekTable = seekTable;
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }

  @Override
  public final SeekPoints getSeekPoints(long timeUs) {
    SeekTable table = this.seekTable;
      // Estimates the position linearly between the start and end offsets.
      long targetSample = table.format.sampleRate * timeUs / (long)1000000;
      long startOffset = table.startOffset;
      BigInteger bigInteger = BigInteger.valueOf(targetSample);
      BigInteger divide = bigInteger.multiply(BigInteger.valueOf(table.endOffset - table.startOffset)).divide(BigInteger.valueOf(table.frameCount));
      // The offset is moved back 30000 bytes and then clamped into [startOffset, endOffset - 1].
      // Worked case: rate 44100, timeUs 2000000, a 1000000-byte range and frameCount 441000 give
      // 88200 samples, 200000 bytes in, so startOffset + 170000.
      long offset = startOffset + divide.longValue() - (long)30000;
      long boundOffset = DisplayUtils.clamp(offset, table.startOffset, table.endOffset - 1);
      SeekPoint seekPoint = new SeekPoint(timeUs, boundOffset);
      return new SeekPoints(seekPoint, seekPoint);
  }

  @Override
  public final long getDurationUs() {
      SeekTable table = this.seekTable;
      SampleFormat sample = table.format;
      // frameCount 96000 at sampleRate 48000 gives 2000000 us.
      return table.frameCount * 1000000 / (long)sample.sampleRate;
  }
}
