// Stand-in for media3's SubtitleParser: turns subtitle data into cues; the app's factories support no format, so none is ever created.
package unnamed;

public interface CueParser {
    void reset();
}
