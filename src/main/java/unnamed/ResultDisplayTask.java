package unnamed;

import android.os.SystemClock;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import online.evsaza.tv.MainActivity;

/**
 * Kind 0 and 1 load details in the background: a movie's (0) or a series' seasons and episodes
 * (1), then show them on the UI thread, or the details error when the load fails. Kind 2 runs on
 * the UI thread with the server policy checked at login: a refusal returns to the login form with
 * the policy's message; an accepted server starts the startup sequence (validate the account,
 * prepare the session) on the preload screen.
 */
public final class ResultDisplayTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final String server;
    public final String user;
    public final String password;
    // The movie (kind 0), series (kind 1) or policy result (kind 2).
    public final Object item;

    public ResultDisplayTask(MainActivity activity, String server, String user, String password, Object item, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.server = server;
        this.user = user;
        this.password = password;
        this.item = item;
    }

    public ResultDisplayTask(PolicyResult policy, MainActivity activity, String server, String user, String password) {
        this(activity, server, user, password, policy, 2);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    MovieInfo details = activity.getMovieRepo().loadMovieDetails(this.server, this.user, this.password, (MovieItem) this.item);
                    activity.runOnUiThread(new MovieUiUpdater(activity, details, 1));
                } catch (Exception e) {
                    activity.runOnUiThread(new FocusRunnable(activity, 17));
                }
                return;
            case 1: {
                SeriesEntry series = (SeriesEntry) this.item;
                try {
                    SeriesDetails details = activity.fetchSeriesDetails(this.server, this.user, this.password, series);
                    // Kept so reopening the series shows it without a new request.
                    activity.memoryCacheMap.put(Integer.valueOf(series.seriesId), details);
                    activity.runOnUiThread(new DispatchTask2(activity, details, 17));
                } catch (Exception e) {
                    activity.runOnUiThread(new FocusRunnable(activity, 19));
                }
                return;
            }
            default: {
                PolicyResult policy = (PolicyResult) this.item;
                if (!policy.allowed) {
                    activity.setLoginFormLocked(false);
                    activity.showLogin();
                    TextView status = activity.statusText2;
                    if (status == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusText");
                        throw null;
                    }
                    status.setText(policy.message);
                    Toast.makeText(activity, policy.message, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The holder carries the validated account from the first step to the second.
                PatternWrapper session = new PatternWrapper();
                ArrayList tasks = new ArrayList<>();
                tasks.add(new SessionSetupTask(activity, this.server, this.user, this.password, session));
                tasks.add(new SessionSetupTask(session, activity, this.server, this.user, this.password));
                StartupDispatcher dispatcher = new StartupDispatcher(tasks, new StartupTracker(activity));
                // A sequence still running from an earlier attempt is stopped, so only one reports.
                StartupDispatcher previous = activity.startupDispatcher;
                if (previous != null) {
                    previous.cancel();
                }
                activity.startupDispatcher = dispatcher;
                activity.showOnlyContainer(activity.preloadContainer);
                dispatcher.startTimeMs = SystemClock.elapsedRealtime();
                dispatcher.isLoading.set(true);
                dispatcher.startTask(0);
                return;
            }
        }
    }
}
