/*
 * Drives the app's start and login screens against a local fake panel server held in `panel`,
 * using helpers from AppTestBase. Each test begins with `start()` or `startAtLogin()` and fills
 * the form with `login` or `loginAndWait`. It then passes `idle` the condition that its later
 * assertions rely on. The checks cover visible containers, status and button texts, the values the
 * store returns for saved credentials, and the panel's request log.
 */
package online.evsaza.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import online.sinalpremium.player.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Start (splash, login or saved login through preload to home) and login. */
public class StartLoginTest extends AppTestBase {

    @Test
    public void withoutSavedLoginTheSplashLeadsToTheLoginForm() {
        // With no saved credentials the splash shows first and the login form stays hidden, so
        // these two checks must run before `idle` moves the app on.
        start();
        assertTrue(shown(R.id.splashContainer));
        assertFalse(shown(R.id.loginContainer));
        idle(() -> shown(R.id.loginContainer));
        assertFalse(shown(R.id.splashContainer));
        assertEquals(app.getString(R.string.login_status_ready), text(R.id.statusText));
        assertEquals("", text(R.id.serverInput));
        // The panel's request log is empty, so reaching the login form contacted no server.
        assertTrue(panel.requests.isEmpty());
    }

    @Test
    public void savedLoginAuthenticatesWalksThePreloadStagesAndShowsHomeWithCounts() {
        // Credentials are saved before `start()` so that startup takes the saved-login path
        // instead of the form.
        store().saveCredentials(panel.baseUrl, "demo", "demo123");
        start();
        List<String> stages = new ArrayList<>();
        ((TextView) app.findViewById(R.id.preloadLiveStatus)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                stages.add(s.toString());
            }
            public void afterTextChanged(Editable s) {}
        });
        idle(() -> shown(R.id.homeContainer));
        assertTrue(stages.toString(), stages.contains(app.getString(R.string.preload_stage_authenticating)));
        assertTrue(stages.toString(), stages.contains(app.getString(R.string.preload_stage_account_ready)));
        assertEquals(app.getString(R.string.preload_complete), text(R.id.preloadTitle));
        // The status string from the panel's account reply, "Active", is shown through the
        // connection-detail format.
        assertEquals(app.getString(R.string.home_connection_detail, "Active"), text(R.id.accountStatusText));
        // The panel has 3 live categories (with "Todos os Canais" 4), 2 movie and 2 series ones.
        idle(() -> text(R.id.tvButton).equals(app.getString(R.string.home_card_live, 4))
                && text(R.id.moviesButton).equals(app.getString(R.string.home_card_movies, 2))
                && text(R.id.seriesButton).equals(app.getString(R.string.home_card_series, 2)));
    }

    @Test
    public void theRightAccountIsSavedAndOpensHome() {
        startAtLogin();
        // Server and user are trimmed and the server loses its trailing slash.
        login(" " + panel.baseUrl + "/ ", " demo ", "demo123");
        // These checks run before any idling, so they see the form's in-progress state: the
        // validating text and the button's connecting label.
        assertEquals("Validando servidor...", text(R.id.statusText));
        assertEquals(app.getString(R.string.login_button_connecting), text(R.id.loginButton));
        idle(() -> shown(R.id.homeContainer));
        // The stored server equals `panel.baseUrl` with the surrounding spaces and the added
        // trailing slash gone, and the user is stored without its spaces.
        assertEquals(panel.baseUrl, store().get("server_enc"));
        assertEquals("demo", store().get("user_enc"));
        assertEquals("demo123", store().get("password_enc"));
    }

    @Test
    public void formRulesAndAnUnreachablePanelKeepTheLoginForm() {
        startAtLogin();
        // A user made only of spaces counts as empty.
        login(panel.baseUrl, " ", "demo123");
        assertEquals(app.getString(R.string.login_status_fill_fields), text(R.id.statusText));
        login("127.0.0.1:" + panel.port, "demo", "demo123");
        assertEquals(app.getString(R.string.login_status_invalid_server), text(R.id.statusText));
        assertTrue(panel.requests.isEmpty());

        String server = panel.baseUrl;
        // Stopping the panel leaves a well-formed URL that nothing answers, which gives the
        // network-error status.
        panel.stop();
        panel = null;
        loginAndWait(server, "demo", "demo123", R.string.login_status_network_error);
        assertTrue(shown(R.id.loginContainer));
        // After the failed login the stored server reads as empty.
        assertEquals("", store().get("server_enc"));
    }

    @Test
    public void aWrongPasswordIsDeniedAndAnExpiredAccountIsWarnedOnHome() {
        startAtLogin();
        // A wrong password gives the denied status and saves no user.
        loginAndWait(panel.baseUrl, "demo", "errada", R.string.login_status_denied);
        assertTrue(shown(R.id.loginContainer));
        assertEquals("", store().get("user_enc"));

        // The panel answers auth 1 with status Expired: the code lets the account in and warns.
        login(panel.baseUrl, "expirado", "expirado123");
        idle(() -> shown(R.id.homeContainer));
        assertEquals(app.getString(R.string.home_connection_detail, "Expired"), text(R.id.accountStatusText));
        // The dialog is polled through Robolectric's latest-dialog shadow. It must be showing and
        // contain the expired-plan text.
        idle(() -> {
            Dialog alert = ShadowDialog.getLatestDialog();
            return alert != null && alert.isShowing() && showsText(alert.getWindow().getDecorView(), "Plano vencido");
        });
    }
}
