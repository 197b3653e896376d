// Stands for AndroidX's FontRequest: which font provider to ask, and for what.
package unnamed;

public final class FontRequestSpec {
    public final String authority;
    public final String packageName;
    public final String query;

    public FontRequestSpec(String authority, String packageName, String query) {
        this.authority = authority;
        this.packageName = packageName;
        this.query = query;
    }
}
