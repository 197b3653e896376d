/*
 * Reads unsigned 8-, 16- or 4-bit samples from a byte array; readLong instead walks a long array
 * using the same fields.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class PackedSampleReader implements SampleReader {

  @Override
  public int getLength() {
    return -1;
  }

  @Override
  public int getPosition() {
    return position;
  }

  @Override
  public int readSample() {
    int value;
    ParsableByteArray data = (ParsableByteArray) source;
    if (bitsPerSample == 8) {
      value = data.readUnsignedByte();
    } else if (bitsPerSample == 16) {
      value = data.readUnsignedShort();
    } else {
      // remaining counts nibbles here: an even count loads a byte and returns its high half, an
      // odd count returns the low half, so 0xA7 yields 10 then 7.
      if (remaining++ % 2 == 0) {
        currentByte = data.readUnsignedByte();
        value = (currentByte & 0xF0) >> 4;
      } else {
        value = currentByte & 0x0F;
      }
    }
    return value;
  }

  public Object source;
  public int bitsPerSample;
  public int currentByte;
  public int remaining;

  public int position;

  public long readLong() {
    if (remaining == 0) {
      throw new NoSuchElementException();
    }
    long value = ((long[]) this.source)[this.position];
    // currentByte acts as an index mask: with mask 7, position 7 advances to 8 & 7 = 0.
    this.position = this.currentByte & ++this.position;
    this.remaining = this.remaining - 1;
    return value;
  }
}
