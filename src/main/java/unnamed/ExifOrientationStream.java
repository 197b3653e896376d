/*
 * Wraps an input stream and splices bytes into it: the first two source bytes pass through, then
 * the 29 bytes of EXIF_HEADER, then one orientation byte, then the rest of the source. A single
 * position counter, advanced by every read and skip, picks the region each call serves. Since it
 * only moves forward, mark and reset are refused.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationStream extends FilterInputStream {
   public static final byte[] EXIF_HEADER;
   public static final int ORIENTATION_OFFSET;
   public final byte orientation;
   public int position;

   static {
      byte[] header = new byte[]{-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};
      EXIF_HEADER = header;

      // Index of the orientation byte: two pass-through bytes plus the header length, so 31;
      // positions 2 to 30 map to header index position minus 2.
      ORIENTATION_OFFSET = header.length + 2;

   }

   public ExifOrientationStream(InputStream in, int orientation) {
      super(in);
      if (orientation >= -1 && orientation <= 8) {
         this.orientation = (byte)orientation;
      } else {
         Checks.fail(Messages.withValue(orientation, "Cannot add invalid orientation: "));
         throw null;
      }
   }

   public final void mark(int readLimit) {
      throw new UnsupportedOperationException();
   }

   public final boolean markSupported() {
      return false;
   }

   public final int read(byte[] buffer, int offset, int length) throws IOException {
      int position = this.position;
      int orientationOffset = ORIENTATION_OFFSET;
      int read;
      if (position > orientationOffset) {
         read = super.read(buffer, offset, length);
      } else if (position == orientationOffset) {
         buffer[offset] = this.orientation;
         read = 1;
      } else if (position < 2) {
         // Asks the source only for the bytes left before position 2, so header insertion starts
         // exactly there.
         read = super.read(buffer, offset, 2 - position);
      } else {
         orientationOffset -= position;
         // Copies header bytes up to, but not including, the orientation slot; at position 2 with
         // length 100, 29 bytes are copied and position reaches 31, so the next call returns only
         // the orientation byte.
         read = Math.min(orientationOffset, length);
         position = this.position - 2;
         System.arraycopy(EXIF_HEADER, position, buffer, offset, read);
      }

      if (read > 0) {
         this.position += read;
      }

      return read;
   }

   public final void reset() {
      throw new UnsupportedOperationException();
   }

   public final long skip(long count) throws IOException {
      long skipped = super.skip(count);
      if (skipped > 0L) {
         this.position = (int)(this.position + skipped);
      }

      return skipped;
   }

   public final int read() throws IOException {
      int position = this.position;
      int value;
      if (position >= 2 && position <= ORIENTATION_OFFSET) {
         if (position == ORIENTATION_OFFSET) {
            value = this.orientation;
         } else {
            value = EXIF_HEADER[position - 2] & 255;
         }
      } else {
         value = super.read();
      }

      if (value != -1) {
         ++this.position;
      }

      return value;
   }
}
