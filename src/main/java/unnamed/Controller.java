/*
 * Lets a caller register a listener, create track outputs and finish tracks.
 */
package unnamed;

public interface Controller {

  PoolFactory DEFAULT_CONFIG = new PoolFactory(7, '\0');

  
  void setListener(SeekMap2 listener);

  
  TrackSampleOutput createTrack(int trackIndex, int type);

  void finishTracks();
}
