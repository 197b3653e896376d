package online.evsaza.tv;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import unnamed.aa;
import unnamed.ContentType2;
import unnamed.e10;
import unnamed.fn;
import unnamed.CacheEntry;
import unnamed.AppRouter;
import unnamed.JsonFetcher;
import unnamed.CatalogState;
import unnamed.j9;
import unnamed.ActivityHelper;
import unnamed.nj0;
import unnamed.r0;
import unnamed.s5;
import unnamed.sq0;
import unnamed.tq0;
import unnamed.FirstSeenStore;
import unnamed.un0;
import unnamed.vj0;
import unnamed.w3;
import unnamed.xh0;
import unnamed.xs;
import unnamed.xt;
import unnamed.z9;
import unnamed.zk0;
import unnamed.MediaKind2;

public final class MainActivity extends Activity implements tq0, xt {
    public static final int DEFAULT_ANIMATION_DURATION;

    public Button moviesSearchButton;

    public View homeContainer;

    public TextView titleText;

    public TextView statusText;

    public TextView timeText;

    public LinearLayout favoritesContainer;

    public View moviesContainer;

    public TextView moviesStatusText;

    public LinearLayout movieCategoriesList;

    public AppRouter router;

    public GridLayout movieGrid;

    public TextView infoText;

    public sq0 viewModelStore;

    public boolean isLoading;

    public ImageView posterImage;

    public boolean isPaused;

    public int selectedIndex;

    public xh0 pendingRequests;

    public Button tvButton;

    public Button seriesButton;

    public View liveContainer;

    public TextView playlistNameText;

    public TextView registrationPlan;

    public TextView liveNowPlayingText;

    public TextView publicIpText;

    public TextView homeClockText;

    public TextView seriesDetailsStatus;

    public Button settingsButton;

    public Button backButton;

    public volatile boolean loadingInProgress;

    public Button accountButton;

    public TextView homePlaylistNameText;

    public Button searchButton;

    public final r0 appComponent;

    public final zk0 favoritesProvider;

    public final zk0 adPreferencesProvider;

    public final CatalogState playerState;

    public final ExecutorService backgroundExecutor;

    public final ExecutorService networkExecutor;

    public List movieCategories;

    public final ConcurrentHashMap itemCache;

    public List channelList;

    public final ConcurrentHashMap categoryCache;

    public MediaKind2 mediaKind;

    public List episodes;

    public final zk0 movieFilterProvider;

    public final zk0 cacheProvider;

    public final String aspectRatioKey;

    /**
     * Returns the parsed response for a URL, using an in-memory copy that is fresh for 5000 ms of
     * elapsedRealtime, so wall-clock changes do not affect it. A null fetch result is never
     * cached, so the next call fetches again.
     */
    public final Object fetchWithCache(String str) {
        String str2;
        Object result;
        JsonFetcher jsonFetcher = (JsonFetcher) this.cacheProvider.a();
        // Captures the action value up to the next '&'. For "...?username=u&action=get_series&x=1"
        // it yields "get_series".
        Pattern pattern2 = Pattern.compile("[?&]action=([^&]+)");
        Matcher matcher = pattern2.matcher(str);
        e10 regexMatch = !matcher.find(0) ? null : new e10(matcher, str);
        if (regexMatch != null) {
            str2 = (String) z9.f0(1, regexMatch.a());
        } else {
            str2 = null;
        }
        // label under which the request is logged, derived from the API action
        String str3;
        if (str2 != null) {
            switch (str2) {
                case "get_vod_categories":
                    str3 = "API_CATEGORIAS_FILMES";
                    break;
                case "get_live_streams":
                    str3 = "API_CANAIS";
                    break;
                case "get_series_categories":
                    str3 = "API_CATEGORIAS_SERIES";
                    break;
                case "get_live_categories":
                    str3 = "API_CATEGORIAS_TV";
                    break;
                case "get_series_info":
                    str3 = "API_DETALHE_SERIE";
                    break;
                case "get_vod_streams":
                    str3 = "API_FILMES";
                    break;
                case "get_vod_info":
                    str3 = "API_DETALHE_FILME";
                    break;
                case "get_series":
                    str3 = "API_SERIES";
                    break;
                default:
                    // Unknown actions still get a label. For example, "get_epg" becomes
                    // "API_get_epg".
                    str3 = "API_".concat(str2);
                    break;
            }
        } else {
            // A URL with no action parameter is logged as authentication.
            str3 = "API_AUTENTICACAO";
        }
        // Memory hits are logged with a zero duration.
        Long l = 0L;
        CacheEntry cacheEntry = (CacheEntry) jsonFetcher.cache.get(str);
        if (cacheEntry != null) {
            // A stale entry is only skipped here, not removed; it is overwritten after the next
            // successful fetch.
            if (SystemClock.elapsedRealtime() - cacheEntry.timestamp > 5000L) {
                cacheEntry = null;
            }
            if (cacheEntry != null) {
                jsonFetcher.logger.record(str3, l, "MEMORIA=hit");
                return cacheEntry.value;
            }
        }
        // one lock per URL so that concurrent requests for it share a single fetch
        ConcurrentHashMap concurrentHashMap = jsonFetcher.secondaryCache;
        Object obj = concurrentHashMap.get(str);
        if (obj == null) {
            obj = new Object();
            Object putIfAbsent = concurrentHashMap.putIfAbsent(str, obj);
            if (putIfAbsent != null) {
                obj = putIfAbsent;
            }
        }
        synchronized (obj) {
            try {
                // Checks again under the lock, because another thread holding it may have stored a
                // fresh result meanwhile.
                CacheEntry cacheEntry2 = (CacheEntry) jsonFetcher.cache.get(str);
                if (cacheEntry2 != null && SystemClock.elapsedRealtime() - cacheEntry2.timestamp <= 5000L) {
                    jsonFetcher.logger.record(str3, l, "MEMORIA=hit_coalescido");
                    result = cacheEntry2.value;
                } else {
                    result = jsonFetcher.fetchJson(str, str3);
                    if (result != null) {
                        jsonFetcher.cache.put(str, new CacheEntry(SystemClock.elapsedRealtime(), result));
                        jsonFetcher.trimCache();
                    }
                }
            } finally {
                // The two-argument remove drops the lock only if this URL still maps to this same
                // object, so a lock created later by another thread is kept.
                jsonFetcher.secondaryCache.remove(str, obj);
            }
        }
        return result;
    }

    /**
     * Resets the selection index before switching to the movies screen.
     */
    public final void loadMovies() {
        this.playerState.index = 0;
        setCurrentScreen(ContentType2.MOVIES);
        View container = this.moviesContainer;
        if (container == null) {
            xs.R("moviesContainer");
            throw null;
        }
        showOnlyContainer(container);
        View container2 = this.moviesContainer;
        if (container2 == null) {
            xs.R("moviesContainer");
            throw null;
        }
        animateIn(container2);
        // The local new-movies list is built only when absent, and an empty selection leaves no
        // entry behind.
        if (this.itemCache.get("__local_new_movies__") == null) {
            List movieItems = fetchMovieItems("__local_new_movies__", true);
            FirstSeenStore firstSeenStore = (FirstSeenStore) this.movieFilterProvider.a();
            List recentDefault = firstSeenStore.selectRecentDefault(getCredentialStore().read("server_enc"), getCredentialStore().read("user_enc"), movieItems);
            if (!recentDefault.isEmpty()) {
                cacheMovieList("__local_new_movies__", recentDefault);
                updateNewItemIds();
            } else {
                this.itemCache.remove("__local_new_movies__");
            }
        }
        String read = getCredentialStore().read("server_enc");
        String read2 = getCredentialStore().read("user_enc");
        String read3 = getCredentialStore().read("password_enc");
        // If any credential is missing, no request is made; the status text is shown and focus
        // moves to the search button.
        if (nj0.c0(read) || nj0.c0(read2) || nj0.c0(read3)) {
            TextView textView = this.moviesStatusText;
            if (textView == null) {
                xs.R("moviesStatusText");
                throw null;
            }
            textView.setText(getString(online.sinalpremium.player.R.string.movies_no_connection));
            View view = this.moviesSearchButton;
            if (view == null) {
                xs.R("moviesSearchButton");
                throw null;
            }
            view.requestFocus();
            return;
        }
        // Falls back to categories read from cache when none are held in memory.
        if (movieCategories.isEmpty()) {
            movieCategories = readCachedMovieCategories(this);
        }
        // Cached categories are shown at once and refreshed on the network executor. Otherwise a
        // loading row is shown and the load runs on the background executor.
        if (!movieCategories.isEmpty()) {
            showMovieCategories(movieCategories);
            ActivityHelper activityHelper = new ActivityHelper(this, read, read2, read3, 6);
            ExecutorService executorService = this.networkExecutor;
            executorService.execute(activityHelper);
            return;
        }
        TextView textView3 = this.moviesStatusText;
        if (textView3 == null) {
            xs.R("moviesStatusText");
            throw null;
        }
        textView3.setText(getString(online.sinalpremium.player.R.string.movies_loading_categories));
        LinearLayout linearLayout = this.movieCategoriesList;
        if (linearLayout == null) {
            xs.R("movieCategoriesList");
            throw null;
        }
        showLoadingRow(linearLayout, 7);
        ActivityHelper activityHelper2 = new ActivityHelper(this, read, read2, read3, 2);
        ExecutorService executorService2 = this.backgroundExecutor;
        executorService2.execute(activityHelper2);
    }

    public final void cycleAspectRatio() {
        // Pressing repeatedly steps through the modes in this order and wraps around.
        List modes = aa.T(new String[]{"FIT", "ZOOM", "FILL", "WIDTH"});
        SharedPreferences sharedPreferences = sharedPreferences();
        String str = this.aspectRatioKey;
        String string = sharedPreferences.getString(str, "FIT");
        int indexOf = modes.indexOf(string != null ? string : "FIT");
        // A stored value not in the list counts as FIT, so the next mode is ZOOM.
        if (indexOf < 0) {
            indexOf = 0;
        }
        // For example, stored "WIDTH" is at index 3, and (3 + 1) % 4 = 0 gives "FIT".
        String str2 = (String) modes.get((indexOf + 1) % modes.size());
        sharedPreferences().edit().putString(str, str2).apply();
        applyScreenMode(str2);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, "Formato de tela: ".concat(formatAspectLabel(str2)), 0).show();
        refreshAspectRatio();
    }

    public final void deliverFragmentResult(int i, String[] strArr, int[] iArr) {
        r0 controller = this.appComponent;
        controller.p();
        // The upper 16 bits carry the request index plus one, and zero means no tracked request.
        // For example, i = 0x00030005 gives i2 = 3, so the index is 2.
        int i2 = (i >> 16) & 65535;
        if (i2 != 0) {
            int i3 = i2 - 1;
            String str = (String) s5.i(this.pendingRequests, i3);
            // drop the pending request entry for this index
            xh0 requests = this.pendingRequests;
            int[] keys = requests.e;
            int index = un0.a(requests.g, i3, keys);
            // A missing key returns a negative index and leaves the table untouched.
            if (index >= 0) {
                Object[] values = requests.f;
                Object deleted = s5.r;
                // The slot is overwritten with the deleted marker instead of being removed, and
                // only if it was not already marked.
                if (values[index] != deleted) {
                    values[index] = deleted;
                    requests.d = true;
                }
            }
            if (str != null) {
                ((fn) controller.e).p.H(str);
            }
        }
    }

    /**
     * i is the maximum number of body bytes accepted. A larger response fails instead of being
     * buffered.
     */
    public final Object fetchJsonWithLimit(int i, String str) {
        try {
            URLConnection openConnection = new URL(str).openConnection();
            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
            httpURLConnection.setConnectTimeout(7000);
            httpURLConnection.setReadTimeout(9000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setInstanceFollowRedirects(true);
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setRequestProperty("Cache-Control", "no-cache");
            httpURLConnection.setRequestProperty("User-Agent", "SinalPremiumPlayer/".concat(getAppVersion()));
            BufferedInputStream inputStream2;
            try {
                int responseCode = httpURLConnection.getResponseCode();
                // Any status outside 200..299 is an error, and the connection is closed before it
                // propagates.
                if (200 > responseCode || responseCode >= 300) {
                    throw new IOException("HTTP " + responseCode);
                }
                InputStream inputStream = httpURLConnection.getInputStream();
                inputStream2 = inputStream instanceof BufferedInputStream ? (BufferedInputStream) inputStream : new BufferedInputStream(inputStream, 8192);
            } catch (Throwable th) {
                httpURLConnection.disconnect();
                throw th;
            }
            String str2;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] bArr = new byte[16384];
                int i2 = 0;
                while (true) {
                    int read = inputStream2.read(bArr);
                    // read returns -1 at end of stream, which ends the loop.
                    if (read <= 0) {
                        break;
                    }
                    i2 += read;
                    // The total is checked before writing the chunk. With i = 20000, the first
                    // 16384-byte read passes and a second one (32768) throws.
                    if (i2 > i) {
                        throw new IOException("Resposta acima do limite de diagn\u00f3stico");
                    }
                    byteArrayOutputStream.write(bArr, 0, read);
                }
                str2 = byteArrayOutputStream.toString(j9.a.name());
                str2 = nj0.k0(str2).toString();
            } catch (Throwable th) {
                try {
                    w3.g(inputStream2, th);
                } finally {
                    httpURLConnection.disconnect();
                }
                throw th;
            }
            Object result;
            try {
                inputStream2.close();
                // Only a body starting with '{' or '[' is parsed. Any other text yields null,
                // which fetchWithCache does not cache.
                result = vj0.Y(str2, "{") ? new JSONObject(str2) : str2.startsWith("[") ? new JSONArray(str2) : null;
            } catch (Throwable th) {
                httpURLConnection.disconnect();
                throw th;
            }
            httpURLConnection.disconnect();
            return result;
        } catch (Throwable th) {
            // Checked exceptions such as IOException reach the caller unchanged, without being
            // wrapped.
            throw sneakyThrow(th);
        }
    }

    @Override // android.app.Activity
    public final void startActivityForResult(Intent intent, int i, Bundle bundle) {
        // -1 means no result is expected, so the request code is not checked.
        if (i != -1) {
            checkRequestCode(i);
        }
        super.startActivityForResult(intent, i, bundle);
    }

    @Override // android.app.Activity
    public final void startIntentSenderForResult(IntentSender intentSender, int i, Intent intent, int i2, int i3, int i4, Bundle bundle) throws IntentSender.SendIntentException {
        // Same rule as startActivityForResult: -1 skips the request code check.
        if (i != -1) {
            checkRequestCode(i);
        }
        super.startIntentSenderForResult(intentSender, i, intent, i2, i3, i4, bundle);
    }

    @Override // android.app.Activity, android.view.LayoutInflater.Factory2
    public final View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        ((fn) this.appComponent.e).p.onCreateView(view, str, context, attributeSet);
        // The view returned by the controller's factory is ignored; only the platform's result is
        // returned.
        return super.onCreateView(view, str, context, attributeSet);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because generics are erased, the cast is unchecked and any Throwable propagates as is.
        // The RuntimeException return type lets callers write "throw sneakyThrow(th)".
        throw (T) thrown;
    }
}
