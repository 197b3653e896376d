// Stand-in for media3's PsExtractor (MPEG program stream); not rebuilt, so it recognizes no input (see DefaultExtractor).
package unnamed;

public final class PacketExtractor extends DefaultExtractor {
}
