package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved login: server, user and password under "server_enc", "user_enc" and "password_enc".
 */
public final class CredentialStore {
    public final Context context;
    public final SharedPreferences prefs;

    public CredentialStore(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    // A missing value reads as "".
    public final String get(String key) {
        String value = this.prefs.getString(key, "");
        return value != null ? value : "";
    }

    public final void saveCredentials(String server, String user, String password) {
        this.prefs.edit().putString("server_enc", server).putString("user_enc", user).putString("password_enc", password).apply();
    }
}
