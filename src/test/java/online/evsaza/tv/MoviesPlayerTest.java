/*
 * Robolectric tests cover the movie catalog grid, the movie details and the movie player against
 * the test panel, editing panel.data to shape the catalog and reading panel.requests to count
 * fetches. The helpers build on one another: openMovies logs in and opens the movies screen,
 * openDetails adds the Drama category and a tile click, and play adds a validated network and the
 * play button. Timed behavior such as auto-hiding overlays, watch progress and the clock is driven
 * by advancing the main looper's virtual clock. Dialog options are read by walking the latest
 * dialog's view tree in layout order.
 */
package online.evsaza.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import online.sinalpremium.player.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.BannerDiagnosticSession;
import unnamed.DiagnosticEntry;
import unnamed.PlayerController;

/** The movies catalog, movie details and the movie player. */
public class MoviesPlayerTest extends AppTestBase {

    /**
     * The movie grid's direct children are the tiles, one per movie on the current page.
     */
    private ViewGroup grid() {
        return app.findViewById(R.id.movieGrid);
    }

    /**
     * Waiting for "Drama" in the category list ensures the categories have loaded before a test
     * clicks one.
     */
    private void openMovies() {
        store().saveCredentials(panel.baseUrl, "demo", "demo123");
        start();
        idle(() -> shown(R.id.homeContainer));
        app.findViewById(R.id.moviesButton).performClick();
        idle(() -> shown(R.id.moviesContainer) && showsText(app.findViewById(R.id.movieCategoriesList), "Drama"));
    }

    /**
     * Each row that shows the name is clicked; the loop does not stop at the first match.
     */
    private void clickCategory(String name) {
        ViewGroup list = app.findViewById(R.id.movieCategoriesList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (showsText(list.getChildAt(i), name)) list.getChildAt(i).performClick();
        }
    }

    /** Clicks a category and waits until the grid shows the given number of tiles, the last one holding lastTitle. */
    private void openCategory(String name, int tiles, String lastTitle) {
        clickCategory(name);
        // The tiles == 0 check short-circuits, so an empty category never calls getChildAt(-1) and
        // lastTitle may be null.
        idle(() -> grid().getChildCount() == tiles && (tiles == 0 || showsText(grid().getChildAt(tiles - 1), lastTitle)));
    }

    /**
     * A missing title fails with a clear AssertionError rather than a null pointer later.
     */
    private View tile(String title) {
        for (int i = 0; i < grid().getChildCount(); i++) {
            if (showsText(grid().getChildAt(i), title)) return grid().getChildAt(i);
        }
        throw new AssertionError("no tile " + title);
    }

    /** Opens a Drama movie's details and waits for get_vod_info to fill them. */
    private void openDetails(String title) {
        openMovies();
        openCategory("Drama", 3, "Casa Vazia");
        tile(title).performClick();
        // The plot stops showing the loading text only once the get_vod_info answer has been
        // applied.
        idle(() -> shown(R.id.movieDetailsContainer) && !text(R.id.movieDetailsPlot).equals(app.getString(R.string.movie_details_loading)));
    }

    private void play(String title) {
        openDetails(title);
        // Without a validated network the play button only shows a toast, so it is set just before
        // the click.
        validatedNetwork();
        app.findViewById(R.id.movieDetailsPlayButton).performClick();
    }

    /**
     * Runs every main-looper task due within the given virtual seconds, which moves playback and
     * the timers forward.
     */
    private static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The option buttons of the latest dialog. */
    private static List<Button> dialogButtons() {
        List<Button> out = new ArrayList<>();
        // Buttons are collected depth first, so their order matches the dialog layout, and join
        // relies on that order.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<Button> out) {
        if (v instanceof Button) out.add((Button) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private int streamRequests(int id) {
        int n = 0;
        // The loop runs over a copy of the request log. Keeping the dot in the prefix keeps id
        // 2004 from matching a stream such as 20041, while any extension still counts.
        for (String r : new ArrayList<>(panel.requests)) if (r.startsWith("GET /movie/demo/demo123/" + id + ".")) n++;
        return n;
    }

    @Test
    public void moviesGridShowsPostersNewBadgesAndEmptyCategoriesAndKeepsTheCatalogOffline() {
        // The categories are replaced by three, with Lançamentos (id 12) holding no movies, to
        // test an empty category.
        panel.data.get("movies").put("categories", new ArrayList<>(List.of(Map.of("category_id", "10", "category_name", "Ação"),
                Map.of("category_id", "11", "category_name", "Drama"), Map.of("category_id", "12", "category_name", "Lançamentos"))));
        openMovies();
        // The list holds two rows beyond the three panel categories, Filmes Novos among them.
        assertEquals(5, ((ViewGroup) app.findViewById(R.id.movieCategoriesList)).getChildCount());
        // Movies added in the last 7 days make up "Filmes Novos" and carry the NOVO badge.
        openCategory("Filmes Novos", 2, "O Silêncio da Serra");
        openCategory("Ação", 3, "Velocidade Zero");
        assertEquals("1–3 de 3 filmes", text(R.id.movieCatalogRangeText));
        assertTrue(showsText(tile("Velocidade Zero"), "NOVO"));
        assertFalse(showsText(tile("Fronteira Final"), "NOVO"));
        assertTrue(showsText(tile("Fronteira Final"), "2021  •  6.8"));
        // The poster is the first child of the tile's first child, so this depends on the tile
        // layout.
        ImageView poster = (ImageView) ((ViewGroup) ((ViewGroup) tile("O Último Resgate")).getChildAt(0)).getChildAt(0);
        idle(() -> poster.getDrawable() != null);
        assertTrue(panel.requests.contains("GET /images/poster/2001.png"));
        openCategory("Lançamentos", 0, null);
        assertEquals(app.getString(R.string.movies_no_movies), text(R.id.moviesStatusText));
        // An empty category reports "0 filmes" instead of a range.
        assertEquals("0 filmes", text(R.id.movieCatalogRangeText));

        // With the panel gone, the next visit still shows the saved catalog.
        panel.stop();
        // Setting panel to null makes any later use of it fail, so the rest of the test can pass
        // only from saved data.
        panel = null;
        // Back first leaves the grid for the top row, then goes home.
        app.findViewById(R.id.moviesBackButton).performClick();
        app.findViewById(R.id.moviesBackButton).performClick();
        assertTrue(shown(R.id.homeContainer));
        app.findViewById(R.id.moviesButton).performClick();
        openCategory("Drama", 3, "Casa Vazia");
        assertEquals("Drama • 1–3 de 3 filmes • " + app.getString(R.string.live_cached), text(R.id.moviesStatusText));
        // The posters not fetched before now fail: each is counted in the page's diagnostics and logged.
        idle(() -> ((BannerDiagnosticSession) app.cacheMap.get("MOVIES:11")).failed >= 2);
        assertTrue(app.diagnosticEntries.stream().anyMatch(e -> ((DiagnosticEntry) e).name.equals("IMAGEM_ERRO") && ((DiagnosticEntry) e).detail.contains("id=2004")));
    }

    @Test
    public void theGridPagesForwardAndBackAtItsEdges() {
        // Thirty days before now, in epoch seconds, keeps these movies out of the 7-day Filmes
        // Novos window.
        long old = System.currentTimeMillis() / 1000 - 30 * 86400;
        // Drama grows from 3 to 163 movies: 3 + 160.
        for (int i = 1; i <= 160; i++) {
            panel.add("movies", "{\"stream_id\": " + (3000 + i) + ", \"name\": \"Filme " + i + "\", \"category_id\": \"11\", \"added\": " + old + "}");
        }
        openMovies();
        openCategory("Drama", 150, "Filme 147");
        // A page holds 150 tiles, here the 3 original Drama movies plus Filme 1 to Filme 147.
        assertEquals("1–150 de 163 filmes", text(R.id.movieCatalogRangeText));
        // Down from the last row opens the page that starts at 121, up from its first row goes back.
        grid().getChildAt(149).requestFocus();
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        // The page starting at 121 holds 163 − 121 + 1 = 43 tiles, ending with Filme 160.
        idle(() -> grid().getChildCount() == 43 && showsText(grid().getChildAt(42), "Filme 160"));
        assertEquals("121–163 de 163 filmes", text(R.id.movieCatalogRangeText));
        // Child 1 is in the first row, so up moves off the page's top edge.
        grid().getChildAt(1).requestFocus();
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        idle(() -> grid().getChildCount() == 150 && showsText(grid().getChildAt(149), "Filme 147"));
        assertEquals("1–150 de 163 filmes", text(R.id.movieCatalogRangeText));
    }

    @Test
    public void detailsComeFromGetVodInfoWithFavoriteToggleAndPlay() {
        openDetails("Cartas ao Mar");
        // The details come from get_vod_info for stream 2004, sent with the saved credentials.
        assertTrue(panel.requests.contains("GET /player_api.php?username=demo&password=demo123&action=get_vod_info&vod_id=2004"));
        assertEquals("Cartas ao Mar", text(R.id.movieDetailsTitle));
        // The meta line joins release date, genre, runtime in minutes and rating; 121 min matches
        // the 2:01:00 player duration.
        assertEquals("2018-11-30  •  Drama  •  121 min  •  ★ 8.1", text(R.id.movieDetailsMeta));
        assertEquals("Cartas encontradas numa garrafa unem duas famílias.", text(R.id.movieDetailsPlot));
        idle(() -> ((ImageView) app.findViewById(R.id.movieDetailsPoster)).getDrawable() != null);

        assertEquals(app.getString(R.string.favorite_add_button), text(R.id.movieDetailsFavoriteButton));
        app.findViewById(R.id.movieDetailsFavoriteButton).performClick();
        assertEquals(app.getString(R.string.favorite_remove_button), text(R.id.movieDetailsFavoriteButton));
        assertEquals(app.getString(R.string.favorite_added), ShadowToast.getTextOfLatestToast());

        // Without a validated network the movie does not open.
        app.findViewById(R.id.movieDetailsPlayButton).performClick();
        assertEquals(app.getString(R.string.playback_no_internet), ShadowToast.getTextOfLatestToast());
        // The failed attempt leaves the details open.
        assertTrue(shown(R.id.movieDetailsContainer));
        validatedNetwork();
        app.findViewById(R.id.movieDetailsPlayButton).performClick();
        assertTrue(shown(R.id.moviePlayerContainer));
        assertEquals("Cartas ao Mar", text(R.id.moviePlayerTitle));
        idle(() -> text(R.id.moviePlayerDurationText).equals("2:01:00"));
        // Exactly one stream fetch shows the earlier attempt with no network requested nothing.
        assertEquals(1, streamRequests(2004));
    }

    @Test
    public void playerControlsSeekTracksAndScreenMode() {
        play("Cartas ao Mar");
        // Until the stream is loaded there are no tracks to offer.
        app.findViewById(R.id.moviePlayerAudioButton).performClick();
        // Track lists come from the loaded stream, so asking before it loads gives the no-tracks
        // toast.
        assertEquals("Nenhuma faixa de áudio adicional disponível", ShadowToast.getTextOfLatestToast());
        idle(() -> text(R.id.moviePlayerDurationText).equals("2:01:00"));
        assertTrue(shown(R.id.moviePlayerControlsOverlay));
        assertEquals("Ⅱ", text(R.id.moviePlayerPlayPauseButton));
        advance(3);
        // Paused, the position stands still.
        app.findViewById(R.id.moviePlayerPlayPauseButton).performClick();
        assertEquals("▶", text(R.id.moviePlayerPlayPauseButton));
        // The looper runs so the elapsed label reflects the paused position.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:03", text(R.id.moviePlayerElapsedText));
        advance(3);
        assertEquals("00:03", text(R.id.moviePlayerElapsedText));
        app.findViewById(R.id.moviePlayerPlayPauseButton).performClick();
        assertEquals("Ⅱ", text(R.id.moviePlayerPlayPauseButton));

        app.findViewById(R.id.moviePlayerForwardButton).performClick();
        assertTrue(shown(R.id.movieSeekOverlay));
        // The forward button jumps 15 s: 00:03 + 00:15 = 00:18.
        assertEquals("+00:15 • 00:18 / 2:01:00", text(R.id.movieSeekOverlay));
        // The seek overlay and then the controls hide by themselves.
        advance(6);
        assertFalse(shown(R.id.movieSeekOverlay));
        assertFalse(shown(R.id.moviePlayerControlsOverlay));
        // With the controls hidden a held right key seeks in growing steps; select brings them back.
        app.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, 8));
        assertEquals("+01:00 • 01:24 / 2:01:00", text(R.id.movieSeekOverlay));
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(shown(R.id.moviePlayerControlsOverlay));

        // The panel's audio renditions; choosing one selects it.
        app.findViewById(R.id.moviePlayerAudioButton).performClick();
        List<Button> audio = dialogButtons();
        assertEquals("✓  Automático|✓  Português|English  •  Inglês", join(audio));
        // Index 2 is the English option in the order that join showed.
        audio.get(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.findViewById(R.id.moviePlayerAudioButton).performClick();
        assertEquals("Automático|Português|✓  English  •  Inglês", join(dialogButtons()));
        ShadowDialog.getLatestDialog().dismiss();
        app.findViewById(R.id.moviePlayerSubtitleButton).performClick();
        assertEquals("Desativadas|Português", join(dialogButtons()));
        ShadowDialog.getLatestDialog().dismiss();

        app.findViewById(R.id.moviePlayerScreenModeButton).performClick();
        assertEquals("Formato de tela: Zoom", ShadowToast.getTextOfLatestToast());
        app.findViewById(R.id.moviePlayerInfoButton).performClick();
        assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Helena Vaz  •  Drama  •  Bia Souto, João Reis  •  ★ 8.1"));

        // Leaving the app releases the player and ends its loads and clock.
        PlayerController player = (PlayerController) app.playerHolder.moviePlayer;
        activity.pause().stop().destroy();
        assertTrue(player.released && app.networkExecutor.isShutdown());
        ((TextView) app.findViewById(R.id.homeClockText)).setText("");
        advance(2);
        assertEquals("", text(R.id.homeClockText));
    }

    private static String join(List<Button> buttons) {
        StringBuilder b = new StringBuilder();
        // A separator goes before every button but the first, giving "a|b|c".
        for (Button button : buttons) b.append(b.length() > 0 ? "|" : "").append(button.getText());
        return b.toString();
    }

    @Test
    public void watchProgressIsResumedUntilTheMovieIsWatchedToTheEnd() {
        play("Cartas ao Mar");
        idle(() -> text(R.id.moviePlayerDurationText).equals("2:01:00"));
        // 65 s of playback leaves the position at 01:05, which is saved when the player closes.
        advance(65);
        app.findViewById(R.id.moviePlayerBackButton).performClick();
        assertTrue(shown(R.id.movieDetailsContainer));
        assertEquals("2018-11-30  •  Drama  •  121 min  •  ★ 8.1", text(R.id.movieDetailsMeta));
        app.findViewById(R.id.movieDetailsPlayButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reopening resumes at the saved 01:05 and does not start from zero.
        assertEquals("01:05", text(R.id.moviePlayerElapsedText));
        idle(() -> text(R.id.moviePlayerDurationText).equals("2:01:00"));

        // Played to the end, it starts from the beginning next time.
        for (int i = 0; i < 24; i++) {
            // Each repeated fast-forward press with repeat count 16 jumps five minutes, and 24
            // presses are 120 min. From 01:05 that would pass 121:00, so the position stops at
            // 2:01:00.
            app.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, 16));
        }
        assertEquals("+05:00 • 2:01:00 / 2:01:00", text(R.id.movieSeekOverlay));
        shadowOf(Looper.getMainLooper()).idle();
        app.findViewById(R.id.moviePlayerBackButton).performClick();
        app.findViewById(R.id.movieDetailsPlayButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Watching to the end clears the saved progress, so the next start is at 00:00.
        assertEquals("00:00", text(R.id.moviePlayerElapsedText));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aBrokenMovieIsRetriedOnceThenReportedAndPlaysOnceRepaired() {
        play("Casa Vazia");
        idle(() -> app.getString(R.string.movie_player_error).equals(ShadowToast.getTextOfLatestToast()));
        // Two fetches of stream 2006 mean the first try plus one retry before the error toast.
        assertEquals(2, streamRequests(2006));
        // The duration stays unknown because the stream never loaded.
        assertEquals("--:--", text(R.id.moviePlayerDurationText));
        // Once the panel serves it again, playing it from the details works.
        for (Object item : (List<Object>) panel.data.get("movies").get("items")) {
            // Removing the broken flag from item 2006 makes the panel serve it again.
            if (((Map<String, Object>) item).get("stream_id").toString().equals("2006")) ((Map<String, Object>) item).remove("broken");
        }
        app.findViewById(R.id.moviePlayerBackButton).performClick();
        app.findViewById(R.id.movieDetailsPlayButton).performClick();
        idle(() -> text(R.id.moviePlayerDurationText).equals("1:31:00"));
        // The working attempt adds only one more fetch, for three in all.
        assertEquals(3, streamRequests(2006));
    }
}
