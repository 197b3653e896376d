/*
 * Contract for controlling a video renderer: lifecycle callbacks from enable through stream change
 * to disable and release, output surface, size and scaling mode, playback speed, tunneling and HDR
 * switches, per-frame processing into a TrackRequest, and readiness and end queries. render is the
 * one method that declares WrappedException.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.List;

public interface VideoRendererControl
{
	void onEnabled();

	void onReleased();

	void onStreamChanged(TrackFormat format, long positionUs, int kind, List items);

	void setStartPosition(long positionUs);

	void reset();

	void onDisabled();

	void setTunneling(boolean enabled);

	void clearOutput();

	void flush();

	void setPlaybackSpeed(float speed);

	Surface getSurface();

	void setFrameListener(MetadataOutput videoFrameMetadataListener);

	void setHdr(boolean enabled);

	boolean setPaused(boolean paused);

	boolean isReadyForFrames();

	void clearRenderedFirstFrame();

	void render(long position, long elapsedRealtimeUs) throws WrappedException;

	boolean processFrame(long outputStreamStartPositionUs, TrackRequest videoSink);

	void setOutputSurface(Surface surface, Size size);

	void setScalingMode(int mode);

	boolean isSupported(TrackFormat format);

	boolean isEnded();

	void setListener(RendererListener listener);

	void setStreamChanges(List list);
}
