/*
 * Runs one of two login steps for the main activity, chosen by which constructor built the task:
 * mode 0 checks the credentials with the server, and mode 1 turns the result into a ready session.
 * Both tasks share one PatternWrapper. Validation stores the approved AuthResult in its pattern
 * field and preparation reads it back, so a mode 0 task must succeed before the mode 1 task runs;
 * otherwise preparation reports SESSION_NOT_READY. The id, message, progress, state and weight
 * each depend only on mode, and every outcome reaches the caller through TaskCallback as a Success
 * or a TaskFailure.
 */
package unnamed;

import online.evsaza.tv.MainActivity;

public final class SessionSetupTask implements Task {
    public final MainActivity activity;
    public final PatternWrapper sessionHolder;
    public final String username;
    public final String password;
    public final String serverCode;
    // 0 validates the account, 1 prepares the session
    public final int mode;

    /**
     * Only the argument order separates the two constructors: this order, with sessionHolder last,
     * builds the mode 0 validation task.
     */
    public SessionSetupTask(MainActivity activity, String username, String password, String serverCode, PatternWrapper sessionHolder) {
        this.mode = 0;
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.serverCode = serverCode;
        this.sessionHolder = sessionHolder;
    }

    public SessionSetupTask(PatternWrapper sessionHolder, MainActivity activity, String username, String password, String serverCode) {
        this.mode = 1;
        this.sessionHolder = sessionHolder;
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.serverCode = serverCode;
    }

    @Override
    public final String getId() {
        return this.mode != 0 ? "prepare_session" : "validate_session";
    }

    @Override
    public final String getMessage() {
        return this.mode != 0 ? "Preparando sessão" : "Validando conta";
    }

    @Override
    public final int getProgress() {
        return this.mode != 0 ? 45 : 25;
    }

    @Override
    public final TaskState getState() {
        return this.mode != 0 ? TaskState.CONNECTING : TaskState.AUTHENTICATING;
    }

    @Override
    public final int getWeight() {
        return this.mode != 0 ? 25 : 5;
    }

    @Override
    public final void run(TaskCallback callback) {
        switch (this.mode) {
            case 0:
                try {
                    // Any exception thrown inside this try becomes a NETWORK_ERROR failure that
                    // carries its cause. That includes an exception thrown by the success
                    // callback, which would then be reported a second time as a failure.
                    AuthResult auth = this.activity.authenticateUser(this.username, this.password, this.serverCode);
                    if (auth.approved) {
                        // Storing the result in the shared holder is what lets the later
                        // preparation step find it; a denied login leaves the holder untouched.
                        this.sessionHolder.pattern = auth;
                        this.activity.adapter = auth.payload;
                        callback.onResult(new Success("Conta validada"));
                    } else {
                        callback.onResult(new TaskFailure("AUTH_DENIED", null, true));
                    }
                } catch (Exception e) {
                    callback.onResult(new TaskFailure("NETWORK_ERROR", e, true));
                }
                break;
            default:
                AuthResult auth1 = (AuthResult) this.sessionHolder.pattern;
                if (auth1 == null) {
                    callback.onResult(new TaskFailure("SESSION_NOT_READY", null, false));
                } else {
                    // The steps run in this order: credentials are saved, the account status and
                    // connected flag are written through apply without waiting, both category
                    // lists are reloaded, and both channel caches are emptied so nothing cached
                    // before this session remains.
                    this.activity.getCredentialStore().saveCredentials(this.username, this.password, this.serverCode);
                    this.activity.getSharedPrefs().edit().putString("account_status", auth1.accountStatus).putBoolean("connected", true).apply();
                    this.activity.liveCategories = MainActivity.loadLiveCategories(this.activity);
                    this.activity.movieCategories = MainActivity.loadMovieCategories(this.activity);
                    this.activity.channelsByGroup.clear();
                    this.activity.channelCache.clear();
                    callback.onResult(new Success("Sessão preparada"));
                }
                break;
        }
    }
}
