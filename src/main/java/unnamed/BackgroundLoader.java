/*
 * Runs one background job for MainActivity, picked by the action code passed to the constructor
 * along with a server address and credentials. Action 0 checks the server against a policy cached
 * in ServerPolicyStore preferences, or fetched again, and posts a ResultDisplayTask to the UI
 * thread. Actions 1 to 3 load series, movie or live categories, store them on the activity, save
 * them and post a display task, or post a FocusRunnable on failure. Actions 4, 5 and any other
 * value refresh the live, series or movie lists quietly, keeping the old list when the result is
 * empty and logging failures.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import online.evsaza.tv.MainActivity;

import org.json.JSONObject;

public final class BackgroundLoader implements Runnable {
    /**
     * Picks the branch of run: 0 is the policy check, 1 to 3 are foreground category loads, and 4,
     * 5 or any other value are background refreshes.
     */
    public final int action;
    public final MainActivity activity;
    public final String server;
    public final String user;
    public final String pass;

    /**
     * The action code is stored unchecked, so a value outside 0 to 5 runs the default movie
     * refresh.
     */
    public BackgroundLoader(MainActivity mainActivity, String serverUrl, String username, String password, int i) {
        this.action = i;
        this.activity = mainActivity;
        this.server = serverUrl;
        this.user = username;
        this.pass = password;
    }

    public final void run() {
        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.activity;
                // The store is built on the application context, and requireNonNull makes run fail
                // at once if the activity has none.
                ServerPolicyStore policyStore = new ServerPolicyStore(Objects.requireNonNull(mainActivity.getApplicationContext()), 11);
                String serverAddress = this.server;
                String serverKey = ServerPolicyStore.normalizeServer(serverAddress);
                PolicyResult policyResult;
                // An address that normalizeServer rejects gives a denied result at once, with
                // neither the cache nor the network consulted.
                if (serverKey == null) {
                    policyResult = new PolicyResult("Servidor inv\u00e1lido", false);
                } else {
                    // The same timestamp serves the cache age test and is handed to fetchPolicy
                    // together with the cached policy.
                    long now = System.currentTimeMillis();
                    JSONObject cachedPolicy = null;
                    try {
                        String policyJson = ((SharedPreferences) policyStore.prefs).getString("policy", null);
                        if (policyJson != null) {
                            cachedPolicy = new JSONObject(policyJson);
                        }
                    } catch (Exception e) {
                        // an unreadable cached policy is treated as absent
                    }
                    if (cachedPolicy != null) {
                        // A missing or non-positive fetch time counts as stale. For example,
                        // fetched at 1,000,000 ms with now at 1,200,000 ms gives 200,000, which is
                        // under 300,000, so the cache is evaluated; at 1,400,000 ms it is fetched
                        // again.
                        long cachedAt = cachedPolicy.optLong("_local_fetched_at", 0L);
                        // a cached policy is reused for up to 5 minutes
                        if (cachedAt > 0L && now - cachedAt < 300000L) {
                            PolicyResult cachedResult = ServerPolicyStore.evaluatePolicy(cachedPolicy, serverKey);
                            // Only an allowed verdict is taken from the cache; a cached denial
                            // triggers a new fetch, which still gets the cached copy.
                            policyResult = cachedResult.allowed ? cachedResult : policyStore.fetchPolicy(serverKey, cachedPolicy, now);
                        } else {
                            policyResult = policyStore.fetchPolicy(serverKey, cachedPolicy, now);
                        }
                    } else {
                        policyResult = policyStore.fetchPolicy(serverKey, cachedPolicy, now);
                    }
                }
                // ResultDisplayTask receives the verdict with the address as the caller gave it,
                // not the normalized key, plus the credentials.
                mainActivity.runOnUiThread(new ResultDisplayTask(policyResult, mainActivity, serverAddress, this.user, this.pass));
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                try {
                    List seriesCategories = mainActivity2.getChannelRepo().fetchCategories(this.server, this.user, this.pass);
                    // The list is assigned and saved before the UI task is posted, so the shown
                    // list matches the stored one.
                    mainActivity2.seriesCategories = seriesCategories;
                    mainActivity2.saveSeriesCategories(seriesCategories);
                    mainActivity2.runOnUiThread(new ListDispatchTask(1, seriesCategories, mainActivity2));
                    return;
                } catch (Exception e) {
                    // Any exception here, including one thrown while saving after the field was
                    // already assigned, posts a FocusRunnable with code 12 in place of the list
                    // task.
                    MainActivity mainActivity3 = this.activity;
                    mainActivity3.runOnUiThread(new FocusRunnable(mainActivity3, 12));
                    return;
                }
            case 2:
                MainActivity mainActivity4 = this.activity;
                try {
                    List movieCategories = mainActivity4.getMovieRepo().fetchCategories(this.server, this.user, this.pass);
                    mainActivity4.movieCategories = movieCategories;
                    mainActivity4.saveMovieCategories(movieCategories);
                    // The same ListDispatchTask class shows both kinds: movies are passed with 0
                    // and series with 1.
                    mainActivity4.runOnUiThread(new ListDispatchTask(0, movieCategories, mainActivity4));
                    return;
                } catch (Exception e) {
                    MainActivity mainActivity5 = this.activity;
                    // Movie failures take the same path as series failures, with code 8.
                    mainActivity5.runOnUiThread(new FocusRunnable(mainActivity5, 8));
                    return;
                }
            case 3:
                MainActivity mainActivity6 = this.activity;
                try {
                    ArrayList liveList = mainActivity6.buildLiveCategories(this.server, this.user, this.pass);
                    mainActivity6.liveCategories = liveList;
                    mainActivity6.saveLiveCategoriesCache(liveList);
                    // Live categories are shown through DispatchTask2 instead of ListDispatchTask.
                    mainActivity6.runOnUiThread(new DispatchTask2(mainActivity6, liveList, 14));
                    return;
                } catch (Exception e) {
                    MainActivity mainActivity7 = this.activity;
                    mainActivity7.runOnUiThread(new FocusRunnable(mainActivity7, 14));
                    return;
                }
            case 4:
                MainActivity mainActivity8 = this.activity;
                try {
                    ArrayList liveUpdate = mainActivity8.buildLiveCategories(this.server, this.user, this.pass);
                    // An empty refresh result keeps the current list and its saved copy, so a
                    // server that returns nothing does not wipe them.
                    if (!liveUpdate.isEmpty()) {
                        mainActivity8.liveCategories = liveUpdate;
                        mainActivity8.saveLiveCategoriesCache(liveUpdate);
                    }
                    return;
                } catch (Exception e) {
                    MainActivity mainActivity9 = this.activity;
                    String liveErrorMessage = e.getMessage();
                    // Background refresh failures are only logged, with 0 and the exception
                    // message, or an empty string when it has none; nothing is posted to the UI.
                    mainActivity9.addLogEntry("CACHE_ATUALIZACAO_CATEGORIAS_TV_FALHA", 0L, liveErrorMessage != null ? liveErrorMessage : "");
                    return;
                }
            case 5:
                MainActivity mainActivity10 = this.activity;
                try {
                    List seriesUpdate = mainActivity10.getChannelRepo().fetchCategories(this.server, this.user, this.pass);
                    // The series refresh uses the same empty-list guard as the live refresh.
                    if (!seriesUpdate.isEmpty()) {
                        mainActivity10.seriesCategories = seriesUpdate;
                        mainActivity10.saveSeriesCategories(seriesUpdate);
                    }
                    return;
                } catch (Exception e) {
                    MainActivity mainActivity11 = this.activity;
                    String seriesErrorMessage = e.getMessage();
                    mainActivity11.addLogEntry("CACHE_ATUALIZACAO_CATEGORIAS_SERIES_FALHA", 0L, seriesErrorMessage != null ? seriesErrorMessage : "");
                    return;
                }
            // Any action other than 0 to 5 lands here and refreshes movie categories.
            default:
                MainActivity mainActivity12 = this.activity;
                try {
                    List movieUpdate = mainActivity12.getMovieRepo().fetchCategories(this.server, this.user, this.pass);
                    if (!movieUpdate.isEmpty()) {
                        mainActivity12.movieCategories = movieUpdate;
                        mainActivity12.saveMovieCategories(movieUpdate);
                    }
                    return;
                } catch (Exception e) {
                    MainActivity mainActivity13 = this.activity;
                    String movieErrorMessage = e.getMessage();
                    mainActivity13.addLogEntry("CACHE_ATUALIZACAO_CATEGORIAS_FILMES_FALHA", 0L, movieErrorMessage != null ? movieErrorMessage : "");
                    return;
                }
        }
    }
}
