// Stands for the WebVTT cue parser's start tag: its position in the cue text, where the tag opens (IndexedHolder's order).
package unnamed;

public final class ResourceKey {
    public final int position;

    public ResourceKey(int position) {
        this.position = position;
    }
}
