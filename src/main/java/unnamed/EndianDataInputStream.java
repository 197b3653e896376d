/*
 * Reads primitives from a wrapped InputStream in a selectable byte order and keeps a running count
 * of consumed bytes in position. Short, unsigned short, int and long are assembled by hand from
 * single bytes according to byteOrder, and float and double reuse the int and long readers, so
 * they follow the same order. Boolean, char, unsigned byte and the UTF length prefix go straight
 * to DataInputStream and are always big-endian. Mark, reset and skipBytes throw, so skipFully is
 * the only way to skip. Fixed-size reads add to position before reading, so the count includes the
 * requested bytes even when the read then throws.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class EndianDataInputStream extends InputStream implements DataInput {
   /**
    * Every read goes through this wrapper, so bytes taken from it directly are not counted in
    * position.
    */
   public final DataInputStream stream;
   /**
    * Counts bytes consumed since construction; read methods and skipFully are the only code here
    * that changes it.
    */
   public int position;
   /**
    * Scratch space for skipFully, allocated on first need and reused afterwards; its contents are
    * never read.
    */
   public byte[] skipBuffer;
   public static final ByteOrder LITTLE_ENDIAN;
   public static final ByteOrder BIG_ENDIAN;
   /**
    * Starts as BIG_ENDIAN. It is compared by identity against the two ByteOrder constants, which
    * works because ByteOrder exposes exactly those two singleton instances.
    */
   public ByteOrder byteOrder;

   /**
    * The int argument is ignored; the other constructors pass 0.
    */
   public EndianDataInputStream(InputStream in, int unused) {
      this.byteOrder = BIG_ENDIAN;
      this.stream = new DataInputStream(in);
      this.stream.mark(0);
      this.position = 0;
   }

   public EndianDataInputStream(InputStream in) {
      this(in, 0);
   }

   public EndianDataInputStream(byte[] bytes) {
      this((InputStream)(new ByteArrayInputStream(bytes)), 0);
   }

   /**
    * Repeats until count bytes are gone, first asking skip() and falling back to reading into
    * skipBuffer. For example, count 10000 with skip() returning 0 each time reads 8192 bytes and
    * then 1808. A count of zero or less does nothing.
    */
   public final void skipFully(int count) throws IOException {
      int skipped;
      int step;
      for(skipped = 0; skipped < count; skipped += step) {
         int remaining = count - skipped;
         DataInputStream in = this.stream;
         step = (int)in.skip((long)remaining);
         // skip() made no progress, so consume the bytes by reading them instead
         if (step <= 0) {
            if (this.skipBuffer == null) {
               this.skipBuffer = new byte[8192];
            }

            int toRead = Math.min(8192, remaining);
            step = in.read(this.skipBuffer, 0, toRead);
            // Only an actual end of stream stops the loop; a partial read just leads to another
            // pass.
            if (step == -1) {
               StringBuilder message = new StringBuilder();
               message.append("Reached EOF while skipping ");
               message.append(count);
               message.append(" bytes.");
               throw new EOFException(message.toString());
            }
         }
      }

      // Adds the whole skipped total at once, and only after the loop succeeds.
      this.position += skipped;
   }

   @Override
   public final int available() throws IOException {
      return this.stream.available();
   }

   @Override
   public final void mark(int readLimit) {
      throw new UnsupportedOperationException("Mark is currently unsupported");
   }

   @Override
   public final int read() throws IOException {
      int value = this.stream.read();
      // Only a real byte moves position; -1 at end of stream leaves it unchanged.
      if (value >= 0) {
         ++this.position;
      }
      return value;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      int read = this.stream.read(buffer, offset, length);
      // Adds only positive counts, so -1 at end of stream does not reduce position.
      if (read > 0) {
         this.position += read;
      }
      return read;
   }

   @Override
   public final boolean readBoolean() throws IOException {
      ++this.position;
      return this.stream.readBoolean();
   }

   @Override
   public final byte readByte() throws IOException {
      ++this.position;
      // Uses read() instead of readByte() so that end of stream can be checked here and reported
      // as EOFException.
      int value = this.stream.read();
      if (value >= 0) {
         return (byte)value;
      } else {
         throw new EOFException();
      }
   }

   @Override
   public final char readChar() throws IOException {
      this.position += 2;
      return this.stream.readChar();
   }

   @Override
   public final double readDouble() throws IOException {
      return Double.longBitsToDouble(this.readLong());
   }

   @Override
   public final float readFloat() throws IOException {
      return Float.intBitsToFloat(this.readInt());
   }

   @Override
   public final void readFully(byte[] buffer) throws IOException {
      this.position += buffer.length;
      this.stream.readFully(buffer);
   }

   @Override
   public final void readFully(byte[] buffer, int offset, int length) throws IOException {
      this.position += length;
      this.stream.readFully(buffer, offset, length);
   }

   @Override
   public final int readInt() throws IOException {
      this.position += 4;
      DataInputStream in = this.stream;
      int b0 = in.read();
      int b1 = in.read();
      int b2 = in.read();
      int b3 = in.read();
      // Each read() returns 0 to 255 or -1, so the OR of the bytes is negative only if at least
      // one of them hit end of stream.
      if ((b0 | b1 | b2 | b3) < 0) {
         throw new EOFException();
      } else {
         ByteOrder order = this.byteOrder;
         if (order == LITTLE_ENDIAN) {
            // Little-endian puts the first byte lowest. Bytes 01 02 03 04 give 0x04030201 here and
            // 0x01020304 in the big-endian branch.
            return (b3 << 24) + (b2 << 16) + (b1 << 8) + b0;
         } else if (order == BIG_ENDIAN) {
            return (b0 << 24) + (b1 << 16) + (b2 << 8) + b3;
         } else {
            Exceptions.fail(this.byteOrder, "Invalid byte order: ");
            return 0;
         }
      }
   }

   @Override
   public final String readLine() {
      return null;
   }

   @Override
   public final long readLong() throws IOException {
      this.position += 8;
      DataInputStream in = this.stream;
      int b0 = in.read();
      int b1 = in.read();
      int b2 = in.read();
      int b3 = in.read();
      int b4 = in.read();
      int b5 = in.read();
      int b6 = in.read();
      int b7 = in.read();
      if ((b0 | b1 | b2 | b3 | b4 | b5 | b6 | b7) < 0) {
         throw new EOFException();
      } else {
         ByteOrder order = this.byteOrder;
         long byte56;
         long byte48;
         long byte40;
         long byte32;
         long byte24;
         long byte16;
         long byte8;
         long byte0;
         if (order == LITTLE_ENDIAN) {
            // Each byte is widened to long before shifting, because an int shift of 56 is taken
            // modulo 32 and would put the byte in the wrong place.
            byte56 = (long)b7;
            byte48 = (long)b6;
            byte40 = (long)b5;
            byte32 = (long)b4;
            byte24 = (long)b3;
            byte16 = (long)b2;
            byte8 = (long)b1;
            byte0 = (long)b0;
            return (byte56 << 56) + (byte48 << 48) + (byte40 << 40) + (byte32 << 32) + (byte24 << 24) + (byte16 << 16) + (byte8 << 8) + byte0;
         } else if (order == BIG_ENDIAN) {
            byte56 = (long)b0;
            byte48 = (long)b1;
            byte40 = (long)b2;
            byte32 = (long)b3;
            byte24 = (long)b4;
            byte16 = (long)b5;
            byte8 = (long)b6;
            byte0 = (long)b7;
            return (byte56 << 56) + (byte48 << 48) + (byte40 << 40) + (byte32 << 32) + (byte24 << 24) + (byte16 << 16) + (byte8 << 8) + byte0;
         } else {
            Exceptions.fail(this.byteOrder, "Invalid byte order: ");
            return 0L;
         }
      }
   }

   @Override
   public final short readShort() throws IOException {
      this.position += 2;
      DataInputStream in = this.stream;
      int b0 = in.read();
      int b1 = in.read();
      if ((b0 | b1) < 0) {
         throw new EOFException();
      } else {
         ByteOrder order = this.byteOrder;
         if (order == LITTLE_ENDIAN) {
            // The cast keeps the low 16 bits as a signed value, so bytes FF FF give -1.
            return (short)((b1 << 8) + b0);
         } else if (order == BIG_ENDIAN) {
            return (short)((b0 << 8) + b1);
         } else {
            Exceptions.fail(this.byteOrder, "Invalid byte order: ");
            return 0;
         }
      }
   }

   @Override
   public final String readUTF() throws IOException {
      this.position += 2;
      // The length prefix is read big-endian through the delegate whatever byteOrder is.
      int utfLength = this.stream.readUnsignedShort();
      // Rebuilds the two-byte length prefix in front of the payload so that
      // DataInputStream.readUTF can decode the modified UTF-8 from a separate buffer. A length of
      // 300, for example, is stored as 0x01 and 0x2C.
      byte[] encoded = new byte[utfLength + 2];
      encoded[0] = (byte)(utfLength >>> 8);
      encoded[1] = (byte)utfLength;
      this.stream.readFully(encoded, 2, utfLength);
      this.position += utfLength;
      return new DataInputStream(new ByteArrayInputStream(encoded)).readUTF();
   }

   @Override
   public final int readUnsignedByte() throws IOException {
      ++this.position;
      return this.stream.readUnsignedByte();
   }

   @Override
   public final int readUnsignedShort() throws IOException {
      this.position += 2;
      DataInputStream in = this.stream;
      int b0 = in.read();
      int b1 = in.read();
      if ((b0 | b1) < 0) {
         throw new EOFException();
      } else {
         ByteOrder order = this.byteOrder;
         if (order == LITTLE_ENDIAN) {
            // Without a cast the result stays in 0 to 65535, so bytes FF FF give 65535 rather than
            // -1.
            return (b1 << 8) + b0;
         } else if (order == BIG_ENDIAN) {
            return (b0 << 8) + b1;
         } else {
            Exceptions.fail(this.byteOrder, "Invalid byte order: ");
            return 0;
         }
      }
   }

   @Override
   public final void reset() {
      throw new UnsupportedOperationException("Reset is currently unsupported");
   }

   @Override
   public final int skipBytes(int count) {
      throw new UnsupportedOperationException("skipBytes is currently unsupported");
   }

   static {
      LITTLE_ENDIAN = ByteOrder.LITTLE_ENDIAN;
      BIG_ENDIAN = ByteOrder.BIG_ENDIAN;
   }
}
