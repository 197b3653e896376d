// Stand-in for media3's AV1 sequence header: the settings a frame header is read with.
package unnamed;

public final class SequenceConfig {
    public boolean reducedHeader;
    public boolean decoderModelPresent;
    public boolean screenContentForced;
    public boolean integerMvForced;
    public boolean frameIdsPresent;
    public int orderHintBits;
}
