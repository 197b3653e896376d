// Stands for AndroidX's font family resource entry: either a provider request (ProviderFontSource) or font files (FileFontSource).
package unnamed;

public interface FontSource {
}
