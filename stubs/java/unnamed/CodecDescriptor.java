// Stand-in for media3's MediaCodecInfo: a codec's name and whether it can be configured without a surface.
package unnamed;

public final class CodecDescriptor {
    public final String name;
    public final boolean detachedSurface;

    public CodecDescriptor(String name, boolean detachedSurface) {
        this.name = name;
        this.detachedSurface = detachedSurface;
    }
}
