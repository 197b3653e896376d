// Stands for the image loader's unit transcoder: kind 6 hands the decoded resource on unchanged.
package unnamed;

public final class PassThroughTranscoder implements ConverterFactory {
    public final int kind;

    public PassThroughTranscoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final CachedResource transcode(CachedResource resource, Options options) {
        return resource;
    }
}
