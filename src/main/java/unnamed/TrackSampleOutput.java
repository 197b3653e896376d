/*
 * Receives one track's format, sample bytes and per-sample metadata. Implementers supply the four
 * abstract methods, and the defaults forward to them.
 */
package unnamed;

import java.io.IOException;

public interface TrackSampleOutput {
   void onSampleMetadata(long time, int flags, int size, int offset, CryptoData extras);

   void writeData(ParsableByteArray data, int length, int part);

   void configure(TrackFormat config);

   int readData(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException;

   default int readSampleData(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException {
      return this.readData(input, length, allowEndOfInput);
   }

   default void setDuration(long duration) {
   }

   /**
    * Swaps the argument order relative to writeData and fixes part at 0.
    */
   default void writeSampleData(int length, ParsableByteArray data) {
      this.writeData(data, length, 0);
   }
}
