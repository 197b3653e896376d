// Stand-in for media3's AviExtractor (RIFF chunks); not rebuilt, so it recognizes no input (see DefaultExtractor).
package unnamed;

public final class ChunkExtractor extends DefaultExtractor {
}
