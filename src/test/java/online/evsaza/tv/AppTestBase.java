package online.evsaza.tv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import online.sinalpremium.player.R;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import panel.PanelServer;
import unnamed.CredentialStore;

/** The app as a user meets it: MainActivity in Robolectric against the stand-in panel on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected PanelServer panel;
    protected MainActivity app;
    protected ActivityController<MainActivity> activity;

    @Before
    public void startPanel() throws Exception {
        panel = PanelServer.start(0);
        // The daily update check is marked as done today, and the speed test and update hosts point at the panel,
        // so no test calls the internet.
        prefs().edit().putLong("update_last_check", System.currentTimeMillis())
                .putString("speedtest_base", panel.baseUrl).putString("update_base", panel.baseUrl).apply();
    }

    @After
    public void stopPanel() throws InterruptedException {
        if (panel != null) panel.stop();
        // The app's background loads end here, so none posts to the main looper of the next test.
        if (app != null) {
            for (ExecutorService executor : new ExecutorService[] {app.networkExecutor, app.backgroundExecutor,
                    app.backgroundExecutor2, app.getIptvRepo().executor}) {
                executor.shutdownNow();
                executor.awaitTermination(10, TimeUnit.SECONDS);
            }
        }
    }

    /** The preferences the app keeps its login and session state in. */
    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sinalpremium_tv_connection", 0);
    }

    /** Gives the active network the validated internet capability that players check before they start. */
    protected static void validatedNetwork() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    protected CredentialStore store() {
        return new CredentialStore(RuntimeEnvironment.getApplication(), prefs());
    }

    protected MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        return app = activity.get();
    }

    /** Runs the main looper (its clock moving on) while background threads work, until the condition holds. */
    protected void idle(BooleanSupplier until) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!until.getAsBoolean()) {
            assertTrue("condition not met within 20 s", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the app and waits for the login screen that follows the splash. */
    protected void startAtLogin() {
        start();
        idle(() -> shown(R.id.loginContainer));
    }

    protected void login(String server, String user, String password) {
        ((TextView) app.findViewById(R.id.serverInput)).setText(server);
        ((TextView) app.findViewById(R.id.userInput)).setText(user);
        ((TextView) app.findViewById(R.id.passwordInput)).setText(password);
        app.findViewById(R.id.loginButton).performClick();
    }

    /** Logs in and waits until the login screen shows the given status or home opens. */
    protected void loginAndWait(String server, String user, String password, int status) {
        login(server, user, password);
        idle(() -> shown(R.id.homeContainer) || shown(R.id.loginContainer) && text(R.id.statusText).equals(app.getString(status)));
    }

    protected boolean shown(int id) {
        return app.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected String text(int id) {
        return ((TextView) app.findViewById(id)).getText().toString();
    }

    /** Whether a TextView under root shows exactly this text. */
    protected static boolean showsText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
