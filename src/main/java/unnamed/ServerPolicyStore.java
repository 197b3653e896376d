package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONObject;

import online.sinalpremium.player.R;

/**
 * The server check made before a login: the typed address must answer player_api.php like an IPTV
 * panel (a JSON object with user_info). The answer is kept under "policy" in the "server_policy"
 * preferences with the server it came from and the time it was fetched.
 */
public final class ServerPolicyStore {
    public final int kind;
    public final Context context;
    public final Object prefs;

    public ServerPolicyStore(Context context, int kind) {
        this.kind = kind;
        this.context = context;
        this.prefs = context.getSharedPreferences("server_policy", Context.MODE_PRIVATE);
    }

    // As AndroidX's font callbacks: kind 4 (TypefaceCompat) wraps a font request's callback adapter
    // (holder) with the handler its result goes to; kind 1 (TextViewTintHelper) gives a loaded font
    // to a text helper (holder) and its view (handler, weakly held).
    public Object handler;
    public Object holder;
    // As a splitter (SplitIterator): the CharPredicate each piece is trimmed with.
    public Object predicate;

    public ServerPolicyStore(IntBox adapter, android.os.Handler handler, int kind, boolean unused) {
        this.kind = kind;
        this.context = null;
        this.prefs = null;
        this.holder = adapter;
        this.handler = handler;
    }

    public ServerPolicyStore(TextViewTintHelper helper, java.lang.ref.WeakReference textView, int kind) {
        this.kind = kind;
        this.context = null;
        this.prefs = null;
        this.holder = helper;
        this.handler = textView;
    }

    // Kind 4: the load result goes to the adapter on the handler's thread.
    public final void complete(TypefaceResult result) {
        android.os.Handler target = (android.os.Handler) this.handler;
        if (result.status == 0) {
            target.post(new TypefaceRunnable((IntBox) this.holder, result.typeface, 0));
        } else {
            target.post(new EmptyRunnable((IntBox) this.holder, result.status));
        }
    }

    // Kind 1: a font arrived; the text helper takes it while it still waits, and its view shows it.
    public final void onFontRetrieved(android.graphics.Typeface typeface) {
        TextViewTintHelper helper = (TextViewTintHelper) this.holder;
        if (helper.asyncFontPending) {
            helper.fontTypeface = typeface;
            android.widget.TextView view = (android.widget.TextView) ((java.lang.ref.WeakReference) this.handler).get();
            if (view != null) {
                view.setTypeface(typeface, helper.style);
            }
        }
    }

    // Kind 1: the font could not be made; the text helper stops waiting and keeps its typeface.
    public final void fail() {
        ((TextViewTintHelper) this.holder).asyncFontPending = false;
    }

    /**
     * The server as scheme://host[:port] in lower case, without path or trailing slash; null when
     * the text is no http or https address with a host.
     */
    public static String normalizeServer(String server) {
        try {
            URL url = new URL(StringUtils.trim(server).toString());
            String scheme = url.getProtocol().toLowerCase(Locale.ROOT);
            String host = url.getHost();
            if ((!scheme.equals("http") && !scheme.equals("https")) || host == null || host.isEmpty()) {
                return null;
            }
            return scheme + "://" + host.toLowerCase(Locale.ROOT) + (url.getPort() >= 0 ? ":" + url.getPort() : "");
        } catch (Exception invalid) {
            return null;
        }
    }

    /**
     * Allowed when the stored answer was fetched from this server and holds user_info.
     */
    public static PolicyResult evaluatePolicy(JSONObject policy, String serverKey) {
        if (!serverKey.equals(policy.optString("_server")) || policy.optJSONObject("user_info") == null) {
            return new PolicyResult("Servidor não reconhecido como painel IPTV", false);
        }
        return new PolicyResult("Servidor validado", true);
    }

    /**
     * Asks the server and stores a panel answer. When the server cannot be reached, a stored answer
     * for the same server still decides; without one the login is refused with the network message.
     */
    public final PolicyResult fetchPolicy(String serverKey, JSONObject cachedPolicy, long now) {
        SharedPreferences preferences = (SharedPreferences) this.prefs;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverKey + "/player_api.php").openConnection();
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            try {
                InputStream input = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if (input != null) {
                    byte[] chunk = new byte[8192];
                    int read;
                    while ((read = input.read(chunk)) > 0 && body.size() < 65536) {
                        body.write(chunk, 0, read);
                    }
                    input.close();
                }
                JSONObject policy;
                try {
                    policy = new JSONObject(body.toString(StandardCharsets.UTF_8.name()).trim());
                } catch (Exception notJson) {
                    policy = new JSONObject();
                }
                policy.put("_server", serverKey);
                policy.put("_local_fetched_at", now);
                PolicyResult result = evaluatePolicy(policy, serverKey);
                if (result.allowed) {
                    preferences.edit().putString("policy", policy.toString()).apply();
                }
                return result;
            } finally {
                connection.disconnect();
            }
        } catch (Exception unreachable) {
            if (cachedPolicy != null && evaluatePolicy(cachedPolicy, serverKey).allowed) {
                return evaluatePolicy(cachedPolicy, serverKey);
            }
            return new PolicyResult(this.context.getString(R.string.login_status_network_error), false);
        }
    }
}
