// Stand-in for media3's DefaultHttpDataSource.Factory: the HTTP settings the player's loader uses.
package unnamed;

public final class HttpConfig {
    public final int kind;
    public String userAgent;
    public int connectTimeoutMs = 8000;
    public int readTimeoutMs = 8000;
    public boolean allowCrossProtocolRedirects;

    public HttpConfig(int kind) {
        this.kind = kind;
    }
}
