/*
 * Robolectric tests drive the app's activity through the AppTestBase helpers against the test
 * panel at panel.baseUrl, which serves a fixed catalog of 8 channels, 6 movies and 3 series. Each
 * test starts at home with saved credentials. It waits until the repository's background refresh
 * has stopped and its index holds all 17 items, so searches never run against a partial index. The
 * tests click buttons, type into the shared search input and advance the main looper's clock,
 * because the search runs only after typing pauses and voice listening gives up after a timeout.
 * Assertions read the status texts and the cards in the favorites and search result grids.
 */
package online.evsaza.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import online.sinalpremium.player.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import unnamed.LiveChannel;
import unnamed.MovieInfo;
import unnamed.SeriesDetails;

/** The favorites screen, search per scope and voice search. */
public class FavoritesSearchTest extends AppTestBase {

    /** Starts with a saved login and waits for home and for the background refresh to index the whole catalog. */
    private void startAtHome() {
        // Credentials saved before start() let the app skip login and reach home on its own.
        store().saveCredentials(panel.baseUrl, "demo", "demo123");
        // The wait below needs all three conditions. Home can be visible while the refresh is
        // still running, and a search at that point would see an incomplete index.
        start();
        // 8 channels, 6 movies and 3 series.
        idle(() -> shown(R.id.homeContainer) && !app.getIptvRepo().running && app.getIptvRepo().index.items.size() == 17);
    }

    /**
     * Both grids are plain ViewGroups whose direct children are the cards, so child counts and
     * indexes stand for result counts and order.
     */
    private ViewGroup grid(int id) {
        return (ViewGroup) app.findViewById(id);
    }

    /** Opens search in a scope with its button unless it is open, and types a query; the search runs once typing pauses. */
    private void search(int button, String query) {
        // The button is clicked only when search is closed, so repeated calls in one scope just
        // replace the query. Moving to another scope needs the search back button first, as the
        // tests do.
        if (!shown(R.id.searchContainer)) app.findViewById(button).performClick();
        ((TextView) app.findViewById(R.id.searchInput)).setText(query);
        // 400 ms of virtual main-looper time passes the typing pause, so the pending search runs
        // with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void favoritesScreenShowsEachKindWithItsCountAndOpensAnItem() {
        startAtHome();
        app.findViewById(R.id.favoritesButton).performClick();
        assertTrue(shown(R.id.favoritesContainer));
        // With nothing saved, the status shows the empty message instead of a count.
        assertEquals(app.getString(R.string.favorites_empty), text(R.id.favoritesStatusText));
        assertEquals(0, grid(R.id.favoritesGrid).getChildCount());
        app.findViewById(R.id.favoritesBackButton).performClick();
        assertTrue(shown(R.id.homeContainer));

        // Items are added through the activity's toggles in the order channel, movie, series.
        // Since the grid lists newest first, the series ends at index 0, the movie at 1 and the
        // channel at 2.
        app.toggleFavoriteChannel(new LiveChannel(1001, 1, "Jornal 24h", "", 0L, 0));
        app.toggleMovieFavorite(new MovieInfo(2004, "Cartas ao Mar", "", "", "8.1", "2018", "Drama", "", "mp4"));
        app.toggleSeriesFavorite(new SeriesDetails(301, "Vila Serena", "", "", "8.0", "2020", "Drama", new ArrayList<>()));
        app.findViewById(R.id.favoritesButton).performClick();
        assertEquals(app.getString(R.string.favorites_count, 3), text(R.id.favoritesStatusText));
        ViewGroup favorites = grid(R.id.favoritesGrid);
        assertEquals(3, favorites.getChildCount());
        // Newest first.
        assertTrue(showsText(favorites.getChildAt(0), "Vila Serena"));
        assertTrue(showsText(favorites.getChildAt(2), "Jornal 24h"));
        // The first card takes the focus; the focused card is named.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.favorite_series_selected, "Vila Serena"), text(R.id.favoritesStatusText));
        // A direct focus change updates the status at once, with no idle needed.
        favorites.getChildAt(1).requestFocus();
        assertEquals(app.getString(R.string.favorite_movie_selected, "Cartas ao Mar"), text(R.id.favoritesStatusText));
        // A card opens its item; back returns to the favorites.
        favorites.getChildAt(0).performClick();
        // Series details fill in after loading, so the wait checks the title as well as the
        // container.
        idle(() -> shown(R.id.seriesDetailsContainer) && text(R.id.seriesDetailsTitle).equals("Vila Serena"));
        app.findViewById(R.id.seriesDetailsBackButton).performClick();
        assertTrue(shown(R.id.favoritesContainer));
        // All three cards are still there after returning from the details.
        assertEquals(3, grid(R.id.favoritesGrid).getChildCount());

        // The movies and live screens' favorites buttons show their kind only.
        app.findViewById(R.id.moviesFavoritesButton).performClick();
        // Only one movie is a favorite, so the count is 1 even though three favorites exist.
        assertEquals(app.getString(R.string.favorites_count, 1), text(R.id.favoritesStatusText));
        grid(R.id.favoritesGrid).getChildAt(0).performClick();
        idle(() -> shown(R.id.movieDetailsContainer) && text(R.id.movieDetailsTitle).equals("Cartas ao Mar"));

        app.findViewById(R.id.liveFavoritesButton).performClick();
        assertEquals(app.getString(R.string.favorites_count, 1), text(R.id.favoritesStatusText));
        grid(R.id.favoritesGrid).getChildAt(0).performClick();
        // The preview title is matched with contains because it may hold more than the bare
        // channel name.
        idle(() -> shown(R.id.liveTvContainer) && text(R.id.livePreviewTitle).contains("Jornal 24h"));
        // Saved without a logo, the channel shows the app's logo in the preview.
        assertEquals(R.drawable.brand_app_logo, shadowOf(((ImageView) app.findViewById(R.id.livePreviewLogo)).getDrawable()).getCreatedFromResId());
        // Back from live TV goes to the favorites screen that opened it, not home.
        app.findViewById(R.id.liveBackButton).performClick();
        assertTrue(shown(R.id.favoritesContainer));
    }

    @Test
    public void searchInEachScopeListsMatchesWithCountAndOpensOne() {
        startAtHome();
        // Opened with no query, the live scope shows its title and the section hint instead of a
        // count.
        app.findViewById(R.id.liveSearchButton).performClick();
        assertEquals(app.getString(R.string.search_title_live), text(R.id.searchTitleText));
        assertEquals(app.getString(R.string.search_hint_section), text(R.id.searchStatusText));
        // Upper case "NOTICIAS" matches "Notícias Brasil", because case and accents are ignored.
        search(R.id.liveSearchButton, "NOTICIAS");
        assertEquals(app.getString(R.string.search_count, 1), text(R.id.searchStatusText));
        // A channel plays full screen; back returns to the search.
        validatedNetwork();
        grid(R.id.searchResultsGrid).getChildAt(0).performClick();
        idle(() -> shown(R.id.liveFullscreenContainer) && text(R.id.liveFullscreenTitle).equals("Notícias Brasil"));
        app.findViewById(R.id.livePlayerBackButton).performClick();
        assertTrue(shown(R.id.searchContainer));
        // The query is replaced in the same open search; "canal" matches two channels.
        search(R.id.liveSearchButton, "canal");
        assertEquals(app.getString(R.string.search_count, 2), text(R.id.searchStatusText));
        search(R.id.liveSearchButton, "xyzw");
        // A query with no match shows the empty message and leaves the grid with no cards.
        assertEquals(app.getString(R.string.search_empty), text(R.id.searchStatusText));
        assertEquals(0, grid(R.id.searchResultsGrid).getChildCount());
        // Search is closed here so the next search() call reopens it with the movies button.
        app.findViewById(R.id.searchBackButton).performClick();

        search(R.id.moviesSearchButton, "silencio");
        assertEquals(app.getString(R.string.search_title_movies), text(R.id.searchTitleText));
        assertEquals(app.getString(R.string.search_count, 1), text(R.id.searchStatusText));
        grid(R.id.searchResultsGrid).getChildAt(0).performClick();
        idle(() -> shown(R.id.movieDetailsContainer) && text(R.id.movieDetailsTitle).equals("O Silêncio da Serra"));
        // Back from the details returns to the search with its results.
        app.findViewById(R.id.movieDetailsBackButton).performClick();
        assertTrue(shown(R.id.searchContainer));
        // The search keeps its one result while details are open, so nothing has to run again on
        // return.
        assertEquals(1, grid(R.id.searchResultsGrid).getChildCount());

        app.findViewById(R.id.searchBackButton).performClick();
        search(R.id.seriesSearchButton, "código");
        assertEquals(app.getString(R.string.search_count, 1), text(R.id.searchStatusText));
        grid(R.id.searchResultsGrid).getChildAt(0).performClick();
        idle(() -> shown(R.id.seriesDetailsContainer) && text(R.id.seriesDetailsTitle).equals("Código Azul"));
        app.findViewById(R.id.seriesDetailsBackButton).performClick();
        assertTrue(shown(R.id.searchContainer));
    }

    @Test
    public void theIndexRanksItsHitsAndOneLetterScansTheCachedCatalog() {
        startAtHome();
        search(R.id.moviesSearchButton, "ca");
        // Both are prefix hits: the shorter name first, though the category lists hold Cartas first.
        assertEquals(app.getString(R.string.search_count, 2), text(R.id.searchStatusText));
        assertTrue(showsText(grid(R.id.searchResultsGrid).getChildAt(0), "Casa Vazia"));
        assertTrue(showsText(grid(R.id.searchResultsGrid).getChildAt(1), "Cartas ao Mar"));
        // Every word, in any order, case and accents aside.
        search(R.id.moviesSearchButton, "SERRA silêncio");
        assertTrue(showsText(grid(R.id.searchResultsGrid), "O Silêncio da Serra"));
        // One letter skips the index: the cached categories are scanned in their order.
        search(R.id.moviesSearchButton, "z");
        assertEquals(app.getString(R.string.search_count, 2), text(R.id.searchStatusText));
        // With one letter there is no ranking: Velocidade Zero comes before Casa Vazia because its
        // category is scanned first.
        assertTrue(showsText(grid(R.id.searchResultsGrid).getChildAt(0), "Velocidade Zero"));
        assertTrue(showsText(grid(R.id.searchResultsGrid).getChildAt(1), "Casa Vazia"));
        app.findViewById(R.id.searchBackButton).performClick();
        // "Canal Privê" has one of the two words only.
        search(R.id.liveSearchButton, "canal rural");
        assertEquals(app.getString(R.string.search_count, 1), text(R.id.searchStatusText));
        app.findViewById(R.id.searchBackButton).performClick();
        // The one-letter scan also covers series: the "z" in "Azul" is enough.
        search(R.id.seriesSearchButton, "z");
        assertTrue(showsText(grid(R.id.searchResultsGrid), "Código Azul"));
    }

    @Test
    public void voiceResultsFillTheSearchAndRunIt() {
        startAtHome();
        app.findViewById(R.id.moviesSearchButton).performClick();
        // The remote's search key starts voice search too; with no recognition service it is unavailable.
        assertTrue(app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
        assertEquals(app.getString(R.string.search_voice_unavailable), ShadowToast.getTextOfLatestToast());

        // Registering a service with the RecognitionService intent filter makes the package
        // manager report a recognizer, so voice search becomes available.
        ComponentName recognizer = new ComponentName("com.example.voz", "com.example.voz.Servico");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(app.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        // A recognizer but no microphone permission: it is asked for, and listening starts once granted.
        app.findViewById(R.id.searchVoiceButton).performClick();
        // The permission callback at the next step must pass this same request code.
        assertEquals(28031, shadowOf(app).getLastRequestedPermission().requestCode);
        assertFalse(shown(R.id.voiceOverlay));
        // The shadow grant and the explicit callback, with 0 as PERMISSION_GRANTED, stand in for
        // the system dialog; listening starts only after the callback.
        shadowOf(app.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        app.onRequestPermissionsResult(28031, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {0});
        assertTrue(shown(R.id.voiceOverlay));
        assertEquals(app.getString(R.string.search_voice_listening), text(R.id.voiceOverlayStatus));
        // Nothing heard for 15 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertFalse(shown(R.id.voiceOverlay));
        assertEquals(app.getString(R.string.search_voice_not_understood), ShadowToast.getTextOfLatestToast());

        // Toasts are reset so the next assertion reads a toast from this attempt, not the earlier
        // timeout.
        ShadowToast.reset();
        // With the permission already granted, the click opens the overlay at once, without
        // another request.
        app.findViewById(R.id.searchVoiceButton).performClick();
        assertTrue(shown(R.id.voiceOverlay));
        // A no-match error closes the overlay with the same toast as the timeout.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertFalse(shown(R.id.voiceOverlay));
        assertEquals(app.getString(R.string.search_voice_not_understood), ShadowToast.getTextOfLatestToast());

        app.findViewById(R.id.searchVoiceButton).performClick();
        Bundle partial = new Bundle();
        partial.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("fron")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnPartialResults(partial);
        // Partial results are echoed live in the overlay status.
        assertEquals("fron", text(R.id.voiceOverlayStatus));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnEndOfSpeech();
        assertEquals(app.getString(R.string.search_voice_processing), text(R.id.voiceOverlayStatus));
        Bundle results = new Bundle();
        // Of the candidates, only the first, " fronteira ", is used, and it is trimmed to
        // "fronteira"; "frontera" is ignored.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(" fronteira ", "frontera")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        assertFalse(shown(R.id.voiceOverlay));
        assertEquals("fronteira", text(R.id.searchInput));
        // Filling the input starts the same paused search as typing, so the test waits for its
        // count instead of asserting at once.
        idle(() -> text(R.id.searchStatusText).equals(app.getString(R.string.search_count, 1)));
        assertTrue(showsText(grid(R.id.searchResultsGrid), "Fronteira Final"));
    }
}
