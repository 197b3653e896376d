package unnamed;

import online.evsaza.tv.MainActivity;

/**
 * Reference to MainActivity.buildPlayerApiUrl, as the repositories call it. kind only tells the
 * repositories' references apart.
 */
public final class UrlBuilder extends ReflectedCall {
    public final int kind;

    public UrlBuilder(int arity, Object receiver, Class owner, String name, String signature, int kind) {
        super(arity, receiver, owner, name, signature);
        this.kind = kind;
    }

    // The player_api.php address for an action; a null action gives the login address.
    public final String buildUrl(String server, String username, String password, String action) {
        return MainActivity.buildPlayerApiUrl(server, username, password, action);
    }
}
