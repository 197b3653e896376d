// Stand-in for media3's AppInfoTable entry: an application's control code and URL.
package unnamed;

public final class AppInfoEntry implements MetadataEntry {
    public final int controlCode;
    public final String url;

    public AppInfoEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }
}
