// Stands for the image loader's resource transcoder: turns a decoded resource into the class a request asks for.
package unnamed;

public interface ConverterFactory {
    CachedResource transcode(CachedResource resource, Options options);
}
