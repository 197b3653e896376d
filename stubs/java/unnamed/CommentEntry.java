// Stand-in for media3's comment metadata (ID3 COMM frame, or a Vorbis comment): a described text.
package unnamed;

public final class CommentEntry implements MetadataEntry {
    public final String description;
    public final String text;

    public CommentEntry(String description, String text) {
        this.description = description;
        this.text = text;
    }
}
