// Stand-in for media3's TsExtractor (mode, subtitle parser factory, timestamp adjuster, payload reader factory); not rebuilt, so it recognizes no input (see DefaultExtractor).
package unnamed;

public final class ExtractorBundle extends DefaultExtractor {
    public final int mode;
    public final CueParserFactory subtitleParserFactory;
    public final TimestampAdjuster timestampAdjuster;
    public final TagMatcher payloadReaderFactory;

    public ExtractorBundle(int mode, CueParserFactory subtitleParserFactory, TimestampAdjuster timestampAdjuster, TagMatcher payloadReaderFactory) {
        this.mode = mode;
        this.subtitleParserFactory = subtitleParserFactory;
        this.timestampAdjuster = timestampAdjuster;
        this.payloadReaderFactory = payloadReaderFactory;
    }
}
