/*
 * Robolectric tests of series details (seasons, episodes, favorite, empty and failed loads), of
 * playing one episode into the next, and of the home "continue watching" list. That list is seeded
 * or checked through the "continue_watching_json" preference. `startHome` opens home with saved
 * credentials, and `openSeries` walks home, then the Dramas category, then the series card, then
 * its loaded details. `play` waits for the `PlayerController` and then moves the main looper clock
 * forward, and `backToHome` sends back presses until home shows. The positions and durations that
 * drive the list are in milliseconds.
 */
package online.evsaza.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import java.time.Duration;
import online.sinalpremium.player.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import unnamed.FavoriteKind;
import unnamed.PlayerController;

/** Series with seasons and episodes, and continue watching on home. */
public class SeriesContinueTest extends AppTestBase {

    private void startHome() {
        store().saveCredentials(panel.baseUrl, "demo", "demo123");
        validatedNetwork();
        start();
        idle(() -> shown(R.id.homeContainer));
    }

    /** From home to the episodes of the first season of a series of the Dramas category. */
    private void openSeries(String name) {
        app.findViewById(R.id.seriesButton).performClick();
        // The category list fills asynchronously, so the test waits for the Dramas entry before
        // clicking it.
        idle(() -> child(R.id.seriesCategoriesList, "Dramas") != null);
        child(R.id.seriesCategoriesList, "Dramas").performClick();
        idle(() -> child(R.id.seriesGrid, name) != null);
        child(R.id.seriesGrid, name).performClick();
        waitForDetails();
    }

    private void waitForDetails() {
        // The details screen counts as ready only once its status no longer shows the loading
        // text, whether the seasons loaded or not.
        idle(() -> shown(R.id.seriesDetailsContainer)
                && !text(R.id.seriesDetailsStatus).equals(app.getString(R.string.series_loading_seasons)));
    }

    /** The child of the list with id listId that shows the text, or null. */
    private View child(int listId, String text) {
        // Only direct children are checked, so the clickable row or card is returned.
        ViewGroup list = app.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (showsText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private PlayerController player() {
        // Returns null until a player has been created.
        return (PlayerController) app.playerHolder.moviePlayer;
    }

    /** Waits until the player plays, then lets the given time pass (to the end when null). */
    private void play(Duration time) {
        idle(() -> player() != null && player().isPlaying());
        // With no time given it idles past the end: at 0 of 2,640,000 ms it idles 2,641,000 ms,
        // and the extra second carries playback beyond the duration.
        long ms = time != null ? time.toMillis() : player().getDuration() - player().getCurrentPosition() + 1000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void backToHome() {
        // It sends at most six back presses and stops as soon as home shows. The assertion below
        // fails when six are not enough.
        for (int i = 0; i < 6 && !shown(R.id.homeContainer); i++) {
            app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            // `idle(() -> true)` returns after the posted work has run once.
            idle(() -> true);
        }
        assertTrue(shown(R.id.homeContainer));
    }

    @Test
    public void anEpisodePlaysAndTheNextStartsAtItsEndUntilTheLast() {
        startHome();
        openSeries("Vila Serena");
        // Vila Serena's first season has three episodes. Episode 3 is its last, which is why the
        // next step crosses seasons.
        assertEquals("Temporada 1 • 3 episódios", text(R.id.seriesDetailsStatus));
        child(R.id.seriesEpisodesList, "3. O Farol").performClick();
        assertTrue(shown(R.id.moviePlayerContainer));
        assertEquals("Vila Serena • T1 E3 • O Farol", text(R.id.moviePlayerTitle));

        // The last episode of season 1 leads to the first of season 2, that one to the next in its season.
        play(null);
        // Ending T1 E3 announces T2 E1 with a toast before the title changes.
        assertEquals("Iniciando o próximo episódio: T2 E1", ShadowToast.getTextOfLatestToast());
        idle(() -> text(R.id.moviePlayerTitle).equals("Vila Serena • T2 E1 • Volta ao Porto"));
        // The player asks the panel on its own thread, so the request may follow the new title.
        idle(() -> panel.requests.contains("GET /series/demo/demo123/3021.mp4"));
        play(null);
        idle(() -> text(R.id.moviePlayerTitle).equals("Vila Serena • T2 E2 • Última Onda"));

        // After the last episode of the last season: the finished message and the details again.
        play(null);
        assertEquals("Você chegou ao último episódio", ShadowToast.getTextOfLatestToast());
        idle(() -> shown(R.id.seriesDetailsContainer));
        assertFalse(shown(R.id.moviePlayerContainer));
    }

    @Test
    public void continueWatchingListsAnEpisodeResumesItAndDropsItOnceWatched() {
        startHome();
        // A store that has not been seeded starts with nothing to continue.
        assertEquals("Nada para continuar assistindo", text(R.id.continueWatchingStatus));
        openSeries("Vila Serena");
        child(R.id.seriesEpisodesList, "1. A Chegada").performClick();
        // Stops 570 s into episode 1, well past the start and short of the end, so the entry is
        // kept.
        play(Duration.ofSeconds(570));
        backToHome();

        // 570 of 2640 s watched.
        assertEquals("1 títulos para continuar", text(R.id.continueWatchingStatus));
        View card = ((ViewGroup) app.findViewById(R.id.continueWatchingList)).getChildAt(0);
        // 570 of 2640 s is about 21.6%, shown as 21%. The 2070 s left are 34.5 min, shown as 34.
        assertEquals("Vila Serena, Temporada 1 • Episódio 1, 21% assistido, 34 min restantes", card.getContentDescription());
        assertTrue(showsText(card, "Faltam 34 min • 21%"));

        card.performClick();
        idle(() -> player() != null && player().isPlaying());
        assertEquals("Vila Serena • T1 E1 • A Chegada", text(R.id.moviePlayerTitle));
        // The player resumes at the saved position or later, not from the start.
        assertTrue(player().getCurrentPosition() >= 570_000);

        // Watched to the end it leaves the list and the store (the next episode has just begun).
        play(null);
        idle(() -> text(R.id.moviePlayerTitle).startsWith("Vila Serena • T1 E2"));
        backToHome();
        assertEquals("Nada para continuar assistindo", text(R.id.continueWatchingStatus));
        // The entry for the finished episode is gone from the stored JSON as well, not only from
        // the home list.
        assertFalse(prefs().getString("continue_watching_json", "").contains("episode:3011"));
    }

    @Test
    public void detailsSwitchSeasonsToggleTheFavoriteAndTellAnEmptyOrFailedSeries() {
        // Added before start with an empty seasons object, so its details later report no
        // episodes.
        panel.add("series", "{\"series_id\": 304, \"name\": \"Sem Episódios\", \"category_id\": \"20\", \"seasons\": {}}");
        startHome();
        // "Séries Novas" opened again shows its list from memory, then lists the undated series the
        // panel added meanwhile, first seen now, with its NOVO badge.
        app.findViewById(R.id.seriesButton).performClick();
        idle(() -> child(R.id.seriesCategoriesList, "Séries Novas") != null);
        child(R.id.seriesCategoriesList, "Séries Novas").performClick();
        idle(() -> child(R.id.seriesGrid, "Turma do Quintal") != null);
        child(R.id.seriesCategoriesList, "Dramas").performClick();
        idle(() -> child(R.id.seriesGrid, "Vila Serena") != null);
        panel.add("series", "{\"series_id\": 305, \"name\": \"Série Surpresa\", \"category_id\": \"21\", \"added\": 0, \"seasons\": {}}");
        // Ten seconds on the looper clock let the cached panel answer lapse, so reopening "Séries
        // Novas" asks the panel again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        child(R.id.seriesCategoriesList, "Séries Novas").performClick();
        idle(() -> child(R.id.seriesGrid, "Série Surpresa") != null);
        assertTrue(showsText(child(R.id.seriesGrid, "Série Surpresa"), "NOVO"));
        backToHome();
        openSeries("Vila Serena");
        // The meta line is genre, date and rating, joined by a bullet with two spaces on each
        // side.
        assertEquals("Drama  •  2020-03-01  •  ★ 8.0", text(R.id.seriesDetailsMeta));
        child(R.id.seriesSeasonsList, "Temporada 2").performClick();
        assertEquals("Temporada 2 • 2 episódios", text(R.id.seriesDetailsStatus));
        assertNotNull(child(R.id.seriesEpisodesList, "2. Última Onda"));
        app.findViewById(R.id.seriesDetailsFavoriteButton).performClick();
        assertEquals("★ Remover dos favoritos", text(R.id.seriesDetailsFavoriteButton));
        // The toggle is recorded in the series store under the SERIES kind with Vila Serena's id,
        // 301.
        assertTrue(app.getSeriesStore().contains(FavoriteKind.SERIES, 301));

        app.findViewById(R.id.seriesDetailsBackButton).performClick();
        idle(() -> shown(R.id.seriesContainer) && child(R.id.seriesGrid, "Sem Episódios") != null);
        child(R.id.seriesGrid, "Sem Episódios").performClick();
        waitForDetails();
        assertEquals("Nenhum episódio disponível", text(R.id.seriesDetailsStatus));

        app.findViewById(R.id.seriesDetailsBackButton).performClick();
        idle(() -> shown(R.id.seriesContainer));
        // Without an answer from the panel the list entry stands in, with no plot and no episodes.
        panel.stop();
        // Every request after this point finds no panel, which forces the fallback case below.
        panel = null;
        child(R.id.seriesGrid, "Código Azul").performClick();
        waitForDetails();
        assertEquals("Código Azul", text(R.id.seriesDetailsTitle));
        assertEquals("Sinopse não disponível", text(R.id.seriesDetailsPlot));
        assertEquals("Nenhum episódio disponível", text(R.id.seriesDetailsStatus));
    }

    @Test
    public void onlyItemsPastHalfAMinuteAndShortOf95PercentAreListedNewestFirstAndAMovieResumes() {
        // Four seeded entries. "Código Azul" is dropped at 20 s (under 30 s), and "Fronteira
        // Final" at 5.5M of 5.7M ms, about 96.5%. "Turma do Quintal" (700,000 of 1,380,000 ms,
        // 50%, updatedAt 5000) is listed before "O Último Resgate" (1,000,000 of 6,120,000 ms,
        // 16%, updatedAt 3000).
        prefs().edit().putString("continue_watching_json", "["
                + item("movie:2001", "movie", 2001, 0, "", 0, 0, "O Último Resgate", 1_000_000, 6_120_000, 3000) + ","
                + item("episode:3111", "episode", 0, 302, "3111", 1, 1, "Código Azul", 20_000, 2_820_000, 4000) + ","
                + item("movie:2002", "movie", 2002, 0, "", 0, 0, "Fronteira Final", 5_500_000, 5_700_000, 6000) + ","
                + item("episode:3212", "episode", 0, 303, "3212", 1, 2, "Turma do Quintal", 700_000, 1_380_000, 5000) + "]").apply();
        startHome();
        assertEquals("2 títulos para continuar", text(R.id.continueWatchingStatus));
        ViewGroup list = app.findViewById(R.id.continueWatchingList);
        assertEquals(2, list.getChildCount());
        // 680,000 ms left is about 11.3 min, shown as 11 min. The movie's 5,120,000 ms left is 85
        // min, shown as "1 h 25 min".
        assertEquals("Turma do Quintal, 50% assistido, 11 min restantes", list.getChildAt(0).getContentDescription());
        assertTrue(showsText(list.getChildAt(0), "Temporada 1 • Episódio 2"));
        assertTrue(showsText(list.getChildAt(1), "Filme"));
        assertTrue(showsText(list.getChildAt(1), "Faltam 1 h 25 min • 16%"));

        list.getChildAt(1).performClick();
        idle(() -> player() != null && player().isPlaying());
        assertTrue(shown(R.id.moviePlayerContainer));
        assertTrue(text(R.id.moviePlayerTitle).contains("O Último Resgate"));
        // The movie resumes at or past its saved 1,000,000 ms.
        assertTrue(player().getCurrentPosition() >= 1_000_000);
    }

    private static String item(String key, String type, int contentId, int seriesId, String episodeId, int season, int episode,
            String title, long positionMs, long durationMs, long updatedAt) {
        // Builds one entry object with the keys the test writes into "continue_watching_json". The
        // strings go in unescaped, so the titles must not contain quotes.
        return String.format("{\"key\":\"%s\",\"type\":\"%s\",\"contentId\":%d,\"seriesId\":%d,\"episodeId\":\"%s\","
                + "\"seasonNumber\":%d,\"episodeNumber\":%d,\"title\":\"%s\",\"positionMs\":%d,\"durationMs\":%d,\"updatedAt\":%d}",
                key, type, contentId, seriesId, episodeId, season, episode, title, positionMs, durationMs, updatedAt);
    }
}
