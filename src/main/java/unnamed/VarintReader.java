/*
 * Reads variable-length integers whose byte count, 1 to 8, is the position of the first set bit in
 * the leading byte, keeping state and varintLength across calls. parseVarint assembles the bytes
 * big-endian, optionally clearing that length bit.
 */
package unnamed;

import java.io.IOException;

public final class VarintReader {
  public int state;
  public int varintLength;
  public final byte[] buffer;

  /**
   * Index i holds the bit that marks length i + 1: 0x80 means 1 byte and 0x01 means 8.
   */
  public static final long[] lengthMasks = {0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01};

  public VarintReader() {
    this.buffer = new byte[8];
  }

  public VarintReader(byte[] buffer, int state, int varintLength) {
    this.buffer = buffer;
    this.state = state;
    this.varintLength = varintLength;
  }

  public long readVarint(ExtractorInput input, boolean assertValid, boolean minimumLength, int maximumLength) throws IOException
  {
    int state = this.state;
    if (state == 0)
    {
      if (!input.readFully(this.buffer, 0, 1, assertValid))
      {
        return -1;
      }
      this.varintLength = -1;

      int leadingByte = buffer[0] & 255;
      for (int i = 0; i < lengthMasks.length; i++) {
        if ((lengthMasks[i] & leadingByte) != 0) {
          this.varintLength = i + 1;
          break;
        }
      }

      if (this.varintLength == -1) {
        Checks.fail("No valid varint length mask found");
        return 0;
      }
      this.state = 1; // Indicate leading byte is read
    }

    // An over-long value returns -2 after resetting state, with only the leading byte consumed.
    if (this.varintLength > maximumLength) {
      this.state = 0;
      return -2;
    }

    if (this.varintLength != 1) {
      input.readFully(this.buffer, 1, this.varintLength - 1);
    }

    this.state = 0; // Reset for the next varint
    return parseVarint(this.buffer, this.varintLength, minimumLength);
  }

  /**
   * Bytes 0x40 0x02 give length 2; with maskLength the 0x40 bit is cleared and the value is 2, and
   * without it the value is 0x4002 = 16386.
   */
  public static long parseVarint(byte[] varintBytes, int length, boolean maskLength) {
    long value = (long) varintBytes[0] & 0xFF;
    if (maskLength) {
      value &= ~lengthMasks[length - 1];
    }
    for (int i = 1; i < length; i++) {
      value = (value << 8 | (long) varintBytes[i] & 0xFF);
    }
    return value;
  }
}
