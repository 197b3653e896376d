package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * Fields of the most recently read page header. laceValues holds 255 entries because the segment
 * count is one unsigned byte.
 */
public final class OggPageHeader {

  public int headerType;

  public long granulePosition;

  public int segmentCount;

  public int headerSize;

  public int payloadSize;

  public final int[] laceValues = new int[255];

  public final ParsableByteArray scratch = new ParsableByteArray(255);

  /**
   * Fields are zeroed first, so a failed read leaves them at 0. With quiet set, end of input or a
   * non-zero version returns false instead of throwing. A wrong capture pattern always returns
   * false.
   */
  public final boolean readPageHeader(ExtractorInput input, boolean quiet)
      throws IOException {
    headerType = 0;
    granulePosition = 0;
    segmentCount = 0;
    headerSize = 0;
    payloadSize = 0;

    scratch.reset(27);
    boolean hasHeader = false;
    boolean headerPeeked;
    try {
      byte[] scratchData = scratch.data;
      headerPeeked = input.peekFully(scratchData, 0, 27, quiet);
    } catch (EOFException e) {
      if (quiet) {
        headerPeeked = false;
      } else {
        throw e;
      }
    }

    // 1332176723 is the "OggS" capture pattern.
    if (headerPeeked && scratch.readUnsignedInt() == 1332176723L) {
      int version = scratch.readUnsignedByte();
      if (version != 0) {
        if (!quiet) {
          throw ParserException.create("unsupported bit stream revision");
        }
      } else {
        headerType = scratch.readUnsignedByte();
        granulePosition = scratch.readLittleEndianLong();
        // Three 4-byte fields are skipped, leaving the segment count as the last of the 27 fixed
        // bytes.
        scratch.readLittleEndianInt();
        scratch.readLittleEndianInt();
        scratch.readLittleEndianInt();
        segmentCount = scratch.readUnsignedByte();
        // Example: 3 segments make a 30-byte header.
        headerSize = (27 + segmentCount);

        scratch.reset(segmentCount);

        boolean segmentPeeked;
        try {
          byte[] scratchData = scratch.data;
          segmentPeeked = input.peekFully(scratchData, 0, segmentCount, quiet);
        } catch (EOFException e) {
          if (quiet) {
            segmentPeeked = false;
          } else {
            throw e;
          }
        }

        if (segmentPeeked) {
          for (int i = 0; i < segmentCount; i++) {
            int segmentSize = scratch.readUnsignedByte();
            laceValues[i] = segmentSize;
            // Example: lace values 255, 255, 10 give a payload of 520 bytes.
            payloadSize += segmentSize;
          }
          hasHeader = true;
        }
      }
    }
    return hasHeader;
  }

  /**
   * Requires no outstanding peek. Returns true with the peek reset once the capture pattern is
   * found. Otherwise it skips byte by byte to the limit (-1 means none) or end of input and
   * returns false.
   */
  public final boolean skipToPageHeader(ExtractorInput input, long limit) throws IOException {
    ActivityHelper2.checkState(input.getPosition() == input.getPeekPosition());
    scratch.reset(4);
    // Only continues while a whole 4-byte pattern fits before the limit.
    while (limit == -1L || input.getPosition() + 4 < limit) {

      boolean readHeader;
      try {
        byte[] scratchData = scratch.data;
        readHeader = input.peekFully(scratchData, 0, 4, true);
      } catch (EOFException e) {
        readHeader = false;
      }

      if (readHeader) {
        scratch.setPosition(0);
        if (scratch.readUnsignedInt() == 1332176723L) {
          input.resetPeekPosition();
          return true;
        } else {
          input.advancePeekPosition(1);
        }
      } else {
        break;
      }
    }
    while ((limit == -1L || input.getPosition() < limit)
        && input.skip(1) != -1) {}
    return false;
  }
}
