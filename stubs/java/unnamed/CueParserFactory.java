// Stand-in for media3's SubtitleParser.Factory: says which subtitle formats it parses and creates their parsers.
package unnamed;

public interface CueParserFactory {
    boolean supportsFormat(TrackFormat format);

    // 1: new cues replace the ones shown (media3's CUE_REPLACEMENT_BEHAVIOR_REPLACE).
    int cueReplacementBehavior(TrackFormat format);

    CueParser createParser(TrackFormat format);
}
