// Stands for AndroidX's provider font entry: a downloadable-font request with its fetch strategy, timeout and system fallback family.
package unnamed;

public final class ProviderFontSource implements FontSource {
    public final FontRequestSpec request;
    public final int fetchStrategy;
    public final int timeoutMs;
    public final String systemFamily;

    public ProviderFontSource(FontRequestSpec request, int fetchStrategy, int timeoutMs, String systemFamily) {
        this.request = request;
        this.fetchStrategy = fetchStrategy;
        this.timeoutMs = timeoutMs;
        this.systemFamily = systemFamily;
    }
}
