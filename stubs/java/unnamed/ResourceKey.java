// Stands for the WebVTT cue parser's start tag: b is the position in the cue text where the tag opens (IndexedHolder's order).
package unnamed;

public final class ResourceKey {
    public final int b;

    public ResourceKey(int b) {
        this.b = b;
    }
}
