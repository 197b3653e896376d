// Stand-in for media3's InternalFrame (ID3 "----" frame): a text under a domain and description.
package unnamed;

public final class DomainTextEntry implements MetadataEntry {
    public final String domain;
    public final String description;
    public final String text;

    public DomainTextEntry(String domain, String description, String text) {
        this.domain = domain;
        this.description = description;
        this.text = text;
    }
}
