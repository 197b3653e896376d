// Stands for AppCompat's colour filter cache: the last few PorterDuff filters, keyed by colour and mode.
package unnamed;

public final class ColorFilterCache extends LruCacheBase {
    public ColorFilterCache(int maxSize) {
        super(maxSize);
    }
}
