// Stand-in for media3's Ogg StreamReader: turns an Ogg stream's packets into a track; subclasses read the codec's headers and packet durations.
package unnamed;

public abstract class AudioPayloadReader {
    public int sampleRate;
    public OutputHolder setupData = new OutputHolder();
    public long targetGranule;
    public boolean headersRead;

    // The packet's duration in granules (samples at sampleRate).
    public abstract long getSampleDurationUs(ParsableByteArray packet);

    // Reads one header packet into setupData; false once the headers are complete.
    public abstract boolean parseHeaders(ParsableByteArray packet, long position, OutputHolder setupData) throws ParserException;

    public void resetState(boolean headerData) {
        if (headerData) {
            setupData = new OutputHolder();
            headersRead = false;
        }
        targetGranule = 0;
    }
}
