// Stand-in for media3's Mp4Extractor (subtitle parser factory, flags); not rebuilt, so it recognizes no input (see DefaultExtractor).
package unnamed;

public final class Mp4Extractor extends DefaultExtractor {
    public final CueParserFactory subtitleParserFactory;
    public final int flags;

    public Mp4Extractor(CueParserFactory subtitleParserFactory, int flags) {
        this.subtitleParserFactory = subtitleParserFactory;
        this.flags = flags;
    }
}
