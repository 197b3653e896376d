/*
 * Track contract covering indexed formats, prepare, play and volume control, flush, state and
 * clock, with no-op defaults for onStart and onStop.
 */
package unnamed;

public interface PlaybackTrack {

  int length();

  TrackFormat getFormat(int index);

  int getIndex(int selectedSupportState);

  void prepare();

  int getSupportedIndex(int selectedSupportState);

  void setPlaying(boolean playWhenReady);

  default void onStart() 
  {
  }

  default void onStop()
  {
  }

  void flush();

  TrackFormat getStream();

  int getState();

  void setVolume(float volume);

  TileRowSpec getClock();
}
