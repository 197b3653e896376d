// Stand-in for media3's Metadata.Entry: one piece of metadata found in a stream.
package unnamed;

public interface MetadataEntry {
}
