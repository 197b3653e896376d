/*
 * Robolectric tests of the settings dialog and its sections: parental PIN lock, customer centre
 * and plan alerts, connection and system diagnostics, and the update check. Each test seeds
 * preferences or the `panel` data first, then logs in through `startLoggedIn` with an account that
 * selects which panel answers apply ("demo", "vence", "teste"). Dialogs are found through
 * `ShadowDialog.getLatestDialog()`, and buttons are found by a substring of their text with the
 * recursive `first` search. `click` runs the posted work after each click, so later assertions see
 * the result.
 */
package online.evsaza.tv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Predicate;
import online.sinalpremium.player.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings, parental lock, customer centre, diagnostics and the update check. The speed
 * test and the update check reach their hosts through the "speedtest_base" and "update_base" settings,
 * which these tests point at the stand-in panel.
 */
public class SettingsToolsTest extends AppTestBase {

    @Test
    public void settingsSectionsShowTheirPanelsAndTheirOptionsChangeWhatTheySay() {
        startLoggedIn("demo", "demo123");
        Dialog settings = openSettings("Geral");
        // `find` matches by substring, and settings rows hold a title and a subtitle separated by
        // a newline.
        assertNotNull(find(root(), "Informações do aplicativo\nSinal Premium Player • versão 1.0"));

        click(settings, "Reprodução");
        // One click moves the screen format from Automático to Zoom. The preference stores "ZOOM"
        // and the row's subtitle follows.
        click(settings, "Formato de tela\nAtual: Automático");
        assertEquals("ZOOM", prefs().getString("player_resize_mode", null));
        assertNotNull(find(root(), "Formato de tela\nAtual: Zoom"));
        // Subtitles start enabled (the read defaults to true), so one click turns them off and
        // shows the toast.
        click(settings, "Legendas automáticas");
        assertFalse(prefs().getBoolean("subtitles_enabled", true));
        assertEquals("Legendas automáticas desativadas", ShadowToast.getTextOfLatestToast());

        click(settings, "Controle parental");
        assertNotNull(find(root(), "Ativar controle parental\nCrie um PIN de quatro números"));

        // The preload filled the channel cache; clearing it all keeps the account. The search index, which also
        // saves channel lists, is waited for first.
        idle(() -> !app.getIptvRepo().running && app.getIptvRepo().index.items.size() == 17);
        click(settings, "Cache");
        // `(?s)` lets `.` cross the newline in the row text. The row must end with a positive
        // group count before the clear.
        assertTrue(find(root(), "Cache de canais").getText().toString().matches("(?s).* • [1-9]\\d* grupos/categorias"));
        click(settings, "Limpar cache completo");
        assertEquals("Cache completo removido", ShadowToast.getTextOfLatestToast());
        assertTrue(find(root(), "Cache de canais").getText().toString().endsWith(" • 0 grupos/categorias"));
        // After the full clear the count is 0, while the stored server address still equals the
        // panel's base URL, so the account survives.
        assertEquals(panel.baseUrl, store().get("server_enc"));

        click(settings, "Aparência");
        click(settings, "Reduzir animações");
        assertTrue(prefs().getBoolean("reduced_animations", false));
        assertNotNull(find(root(), "Ativar animações"));
        click(settings, "Restaurar aparência padrão");
        // Restoring the defaults removes the key entirely rather than storing false.
        assertFalse(prefs().contains("reduced_animations"));
        assertNotNull(find(root(), "Reduzir animações"));

        click(settings, "Sobre");
        assertNotNull(find(root(), "Diagnóstico de conexão"));
        assertNotNull(find(root(), "Atualizações"));
    }

    @Test
    public void parentalLockAsksThePinForABlockedChannelAndTheRightPinOpensItForTheWindow() {
        startLoggedIn("demo", "demo123");
        openSettings("Controle parental");
        click(ShadowDialog.getLatestDialog(), "Ativar controle parental");
        AlertDialog pinDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only four digits are taken.
        enterPin(pinDialog, "12");
        pinDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A two-digit PIN is rejected with a toast, and the lock stays off.
        assertEquals("Digite um PIN de quatro números", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("parental_enabled", false));
        enterPin(pinDialog, "1234");
        pinDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getBoolean("parental_enabled", false));
        assertFalse(pinDialog.isShowing());
        // Closes the settings dialog that is still open behind the PIN dialog.
        ShadowDialog.getLatestDialog().dismiss();

        app.findViewById(R.id.tvButton).performClick();
        // A channel of a plain group opens without a PIN.
        openChannel("Notícias", "Jornal 24h");
        assertTrue(playing("Jornal 24h"));

        openChannel("Adultos +18", "Canal Privê");
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(showsText(lock.getWindow().getDecorView(), "CONTEÚDO PROTEGIDO"));
        enterPin(lock, "0000");
        click(lock, "Desbloquear");
        // A wrong PIN keeps the lock dialog open and does not switch channels.
        assertEquals("PIN incorreto", ShadowToast.getTextOfLatestToast());
        assertTrue(lock.isShowing());
        assertFalse(playing("Canal Privê"));
        enterPin(lock, "1234");
        click(lock, "Desbloquear");
        assertFalse(lock.isShowing());
        assertTrue(playing("Canal Privê"));

        // Within the unlock window the next blocked title opens without asking again.
        openChannel("Adultos +18", "Noite Quente");
        assertTrue(playing("Noite Quente"));
        // `assertSame` proves that no new dialog was created after the lock dialog for the second
        // blocked channel.
        assertSame(lock, ShadowDialog.getLatestDialog());
    }

    @Test
    public void customerCentreShowsTheSubscriptionAndThePlanAlertComesOnce() {
        // The "vence" account is the one whose plan is close to expiry.
        startLoggedIn("vence", "vence123");
        // Three days before the expiry the plan alert comes up on home.
        idle(() -> dialogShows("Aviso sobre seu plano"));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(showsText(alert.getWindow().getDecorView(),
                "Seu plano vence em 3 dias. Renove com antecedência para evitar a interrupção do acesso."));
        click(alert, "FECHAR");
        assertFalse(alert.isShowing());

        app.findViewById(R.id.customerCenterButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The customer centre is the latest dialog, so `root()` is its view.
        View centre = root();
        assertTrue(showsText(centre, "CENTRAL DO CLIENTE"));
        assertTrue(showsText(centre, "Ativo"));
        // The plan ends three days after the panel started: "3 dias" within that second, "2 dias" after it.
        assertTrue(showsText(centre, "2 dias") || showsText(centre, "3 dias"));
        assertTrue(showsText(centre, "Conexões em uso"));
        click(ShadowDialog.getLatestDialog(), "VOLTAR");

        // Without subscription data the plain alert stands in for the panel.
        app.adapter = null;
        app.findViewById(R.id.customerCenterButton).performClick();
        assertTrue(dialogShows("Não foi possível carregar os dados da assinatura. Verifique a conexão e entre novamente no aplicativo."));
        ShadowDialog.getLatestDialog().dismiss();

        // Once closed, the alert does not come back on the next start the same day.
        start();
        idle(() -> shown(R.id.homeContainer));
        // Two more seconds give the alert time to appear if it were going to, so that the
        // assertion below is meaningful.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialogShows("Aviso sobre seu plano"));
    }

    @Test
    public void aTrialNearItsEndGetsTheTrialAlert() {
        startLoggedIn("teste", "teste123");
        idle(() -> dialogShows("Aviso do período de teste"));
        assertTrue(showsText(root(), "Seu período de teste termina em aproximadamente 1 hora."));
    }

    @Test
    public void diagnosticsMeasureTheSpeedTestHostCheckTheServerAndShareTheReport() throws Exception {
        // Set before start so that the speed test goes to the panel, whose requests are checked
        // below.
        prefs().edit().putString("speedtest_base", panel.baseUrl).apply();
        startLoggedIn("demo", "demo123");
        View view = runConnectionDiagnostics();
        // The panel must have received one 2,000,000-byte download request and one upload POST.
        assertTrue(panel.requests.contains("GET /__down?bytes=2000000"));
        assertTrue(panel.requests.contains("POST /__up"));
        // Each row joins its cells as label, measurement and rating. The speed must be a number in
        // Kbps or Mbps.
        assertTrue(row(view, "Download").matches("Download \\| [0-9.]+ [KM]bps \\| \\S+"));
        assertTrue(row(view, "Upload").matches("Upload \\| [0-9.]+ [KM]bps \\| \\S+"));
        assertTrue(row(view, "Servidor IPTV").startsWith("Servidor IPTV | Canais 3/3 • Filmes OK • Séries OK • "));
        click(ShadowDialog.getLatestDialog(), "Fechar");

        // The report takes in the connection result and is shared as a file through the FileProvider.
        String result = app.getSharedPreferences("connection_diagnostics", 0).getString("last_message", null);
        assertNotNull(result);
        openSettings("Sobre");
        click(ShadowDialog.getLatestDialog(), "Diagnóstico Premium");
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(textContaining(report.getWindow().getDecorView(), "PAINEL EXECUTIVO").contains("\nCONEXÃO\n"));
        assertTrue(textContaining(report.getWindow().getDecorView(), "PAINEL EXECUTIVO").contains(result));
        click(report, "Exportar relatório");
        // The export starts a chooser that wraps the ACTION_SEND intent carrying the file's
        // content URI.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // Reading through the content resolver checks that the shared URI really serves the report
        // text.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            String shared = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(shared.startsWith("PAINEL EXECUTIVO"));
            assertTrue(shared.contains(result));
        }
    }

    @Test
    public void theSystemDiagnosticRatesADeviceShortOfMemoryBelowExcellent() {
        startLoggedIn("demo", "demo123");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4_000_000_000L;
        // 200 MB available of 4 GB is 5% free memory, the shortage that should pull the overall
        // score down.
        memory.availMem = 200_000_000L;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        openSettings("Sobre");
        click(ShadowDialog.getLatestDialog(), "Diagnóstico de sistema");
        Dialog diagnostic = ShadowDialog.getLatestDialog();
        click(diagnostic, "Executar diagnóstico");
        idle(() -> showsText(diagnostic.getWindow().getDecorView(), "100% • Diagnóstico concluído"));
        // Five per-part scores, the memory one 35: their mean is under 90.
        int score = app.getSharedPreferences("system_diagnostics", 0).getInt("last_score", -1);
        // The -1 default means no score was saved, which fails the `>= 0` check. The score is the
        // assertion message.
        assertTrue(String.valueOf(score), score >= 0 && score < 90);
        assertTrue(textContaining(diagnostic.getWindow().getDecorView(), "NOTA GERAL").contains("NOTA GERAL\n" + score + " / 100"));
    }

    @Test
    public void anUnreachableSpeedTestHostLeavesTheRestUnmeasured() throws Exception {
        int closedPort;
        // Port 0 asks for a free port. Closing the socket right away leaves nothing listening
        // there, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        prefs().edit().putString("speedtest_base", "http://127.0.0.1:" + closedPort).apply();
        startLoggedIn("demo", "demo123");
        View view = runConnectionDiagnostics();
        // DNS is still measured, while latency, speeds and the IPTV check each report "Não foi
        // possível medir" rated "Ruim".
        assertTrue(row(view, "DNS").startsWith("DNS | "));
        for (String name : new String[] {"Latência", "Download", "Upload", "Servidor IPTV"}) {
            assertEquals(name + " | Não foi possível medir | Ruim", row(view, name));
        }
    }

    @Test
    public void theDailyUpdateCheckOffersTheNewerVersionAndDownloadsIt() throws Exception {
        // `update_last_check` at 0 makes the daily check run at start against the panel's update
        // endpoint.
        prefs().edit().putString("update_base", panel.baseUrl).putLong("update_last_check", 0L).apply();
        startLoggedIn("demo", "demo123");
        idle(() -> dialogShows("Atualização disponível • 1.1.0"));
        assertTrue(panel.requests.contains("GET /ota/update.php?action=metadata"));
        // The check records when it ran, so the value must rise above 0.
        assertTrue(prefs().getLong("update_last_check", 0L) > 0L);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog update = ShadowDialog.getLatestDialog();
        click(update, "Verificar atualização");
        idle(() -> find(update.getWindow().getDecorView(), "Baixar atualização") != null);
        assertTrue(showsText(update.getWindow().getDecorView(),
                "Nova versão disponível: 1.1.0\n\nMelhorias no guia de programação e correções no player."));
        click(update, "Baixar atualização");
        idle(() -> find(update.getWindow().getDecorView(), "Instalar atualização") != null);
        // A finished download records "1.1.0" as the last version.
        assertEquals("1.1.0", prefs().getString("update_last_version", ""));

        // The installer gets the downloaded file, the very one the panel serves, through the FileProvider.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        byte[] served;
        // Fetches the same APK straight from the panel so the installer's file can be compared
        // byte for byte.
        try (InputStream in = new URL(panel.baseUrl + "/ota/sinalpremium-1.1.0.apk").openStream()) {
            served = in.readAllBytes();
        }
        try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(served, in.readAllBytes());
        }
    }

    @Test
    public void theUpdateCheckOffersNothingWhenNotNewerAndRefusesAnotherAppsPackage() {
        prefs().edit().putString("update_base", panel.baseUrl).putLong("update_last_check", 0L).apply();
        // The panel's data is changed while holding its monitor. A `versionCode` of 1 makes the
        // served update not newer than the installed 1.0.
        synchronized (panel) {
            panel.data.get("update").put("versionCode", 1L);
        }
        startLoggedIn("demo", "demo123");
        // The daily check runs and is recorded, and no dialog comes up.
        idle(() -> panel.requests.contains("GET /ota/update.php?action=metadata") && prefs().getLong("update_last_check", 0L) > 0L);
        shadowOf(Looper.getMainLooper()).idle();
        // No dialog at all appeared after the check.
        assertNull(ShadowDialog.getLatestDialog());

        openSettings("Sobre");
        click(ShadowDialog.getLatestDialog(), "Atualizações");
        Dialog update = ShadowDialog.getLatestDialog();
        click(update, "Verificar atualização");
        idle(() -> showsText(update.getWindow().getDecorView(), "Versão instalada: 1.0\n\nVocê já está usando a versão mais recente."));

        synchronized (panel) {
            // A higher `versionCode` alone is not enough: a different `applicationId` makes the
            // check fail with the message below.
            panel.data.get("update").put("versionCode", 5L);
            panel.data.get("update").put("applicationId", "outro.aplicativo");
        }
        click(update, "Verificar atualização");
        idle(() -> showsText(update.getWindow().getDecorView(),
                "Não foi possível verificar atualizações.\n\nIllegalArgumentException: A atualização pertence a outro aplicativo (outro.aplicativo)."));
        // After the refusal no download button is offered.
        assertNull(find(update.getWindow().getDecorView(), "Baixar atualização"));
    }

    // ---- helpers ----

    private void startLoggedIn(String user, String password) {
        // Network validation and credentials are set up before `start()`, then the helper waits
        // for home.
        validatedNetwork();
        store().saveCredentials(panel.baseUrl, user, password);
        start();
        idle(() -> shown(R.id.homeContainer));
    }

    /** Opens settings from home and shows the given section. */
    private Dialog openSettings(String section) {
        app.findViewById(R.id.settingsButton).performClick();
        // Settings is ready once its "Conexão e conta" section button exists.
        idle(() -> find(root(), "Conexão e conta") != null);
        Dialog settings = ShadowDialog.getLatestDialog();
        // The section's button is clicked and the looper idled, so the returned dialog already
        // shows that section.
        click(settings, section);
        return settings;
    }

    /** Runs "Diagnóstico de conexão" from Sobre and returns its dialog's view once done. */
    private View runConnectionDiagnostics() {
        openSettings("Sobre");
        click(ShadowDialog.getLatestDialog(), "Diagnóstico de conexão");
        Dialog diagnostics = ShadowDialog.getLatestDialog();
        click(diagnostics, "Executar diagnóstico");
        View view = diagnostics.getWindow().getDecorView();
        // The run is finished only when the progress line reaches "100% • Diagnóstico concluído".
        idle(() -> showsText(view, "100% • Diagnóstico concluído"));
        return view;
    }

    /** Focuses the live group (as the D-pad does), then clicks the channel's row. */
    private void openChannel(String group, String channel) {
        idle(() -> find(app.findViewById(R.id.liveGroupsList), group) != null);
        // The extra idle lets the groups list settle before focus moves.
        shadowOf(Looper.getMainLooper()).idle();
        // Focusing a group, without clicking it, is what loads its channels, as with the D-pad.
        find(app.findViewById(R.id.liveGroupsList), group).requestFocus();
        idle(() -> find(app.findViewById(R.id.liveChannelsList), channel) != null);
        find(app.findViewById(R.id.liveChannelsList), channel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean playing(String channel) {
        // False when no channel has been opened yet, since `currentChannel` is then null.
        return app.currentChannel != null && app.currentChannel.name.equals(channel);
    }

    private static void enterPin(Dialog dialog, String pin) {
        // Takes the dialog's first EditText whatever its text, and `setText` replaces any earlier
        // entry.
        EditText input = first(dialog.getWindow().getDecorView(), EditText.class, text -> true);
        assertNotNull(input);
        input.setText(pin);
    }

    private static View root() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && showsText(dialog.getWindow().getDecorView(), text);
    }

    /** Clicks the button of the dialog whose text holds label, then runs what the click posted. */
    private void click(Dialog dialog, String label) {
        // The label is the assertion message, so a missing button names itself.
        Button button = find(dialog.getWindow().getDecorView(), label);
        assertNotNull(label, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first button under root whose text holds the given text. */
    private static Button find(View root, String text) {
        return first(root, Button.class, s -> s.contains(text));
    }

    private static String textContaining(View root, String text) {
        TextView view = first(root, TextView.class, s -> s.contains(text));
        assertNotNull(text, view);
        return view.getText().toString();
    }

    /** The cells of the diagnostics row with this label, joined by " | ". */
    private static String row(View root, String label) {
        // The label must match a TextView's whole text. Its parent is taken as the row, and every
        // child of the row must be a TextView.
        ViewGroup row = (ViewGroup) first(root, TextView.class, label::equals).getParent();
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            // For example, label, value and rating come out as "Download | … Mbps | …".
            cells.append(i == 0 ? "" : " | ").append(((TextView) row.getChildAt(i)).getText());
        }
        return cells.toString();
    }

    private static <T extends View> T first(View root, Class<T> type, Predicate<String> text) {
        // `type` must be TextView or a subclass, because the text is read through a TextView cast.
        // The search is depth-first and the root is tested first.
        if (type.isInstance(root) && text.test(((TextView) root).getText().toString())) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
