package unnamed;

public interface TrackSampleOutput {
   void onSampleMetadata(long time, int flags, int size, int offset, SampleExtras extras);

   void writeData(u70 data, int length, int part);

   void configure(zm config);

   int readData(InputReader input, int length, boolean allowEndOfInput);

   /**
    * Forwards to readData unchanged, so implementers only need to provide readData.
    */
   default int readSampleData(InputReader input, int length, boolean allowEndOfInput) {
      return this.readData(input, length, allowEndOfInput);
   }

   /**
    * Does nothing unless an implementation overrides it.
    */
   default void setDuration(long duration) {
   }

   /**
    * Always writes into part 0; the arguments come in a different order than writeData takes them.
    */
   default void writeSampleData(int length, u70 data) {
      this.writeData(data, length, 0);
   }
}
