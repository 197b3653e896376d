/*
 * Robolectric tests that start the activity `app` with saved credentials and drive it by clicks
 * and back key events. They check that the "new" movie lists pick up titles the test `panel` adds
 * between visits, that the settings refresh counts new movies and series, and where back leads
 * from each screen and from movie details. Each step waits with `idle(...)` until a condition
 * holds, because loading happens on posted or background work. The private helpers search view
 * trees depth-first for a card, a button or a labelled value.
 */
package online.evsaza.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.time.Duration;
import online.sinalpremium.player.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The "new" lists follow what the panel added between visits; back and the exit dialog. */
public class RefreshBackTest extends AppTestBase {

    @Test
    public void aMovieThePanelAddedSinceTheLastVisitIsListedAsNew() {
        // Credentials are saved before `start()`, so the app opens straight on home with no login
        // step.
        startLoggedIn();
        openNewMovies();
        // The first visit lists only what the panel dates within the week.
        idle(() -> showsText(app.findViewById(R.id.movieGrid), "Velocidade Zero"));
        // Before the title is added, this sets the baseline that the first visit does not list it.
        assertFalse(showsText(app.findViewById(R.id.movieGrid), "Estreia Surpresa"));

        // Undated, so only the first-seen store can tell it is new; the next visit is a new start.
        panel.add("movies", "{\"stream_id\": 2099, \"name\": \"Estreia Surpresa\", \"category_id\": \"11\", \"added\": 0}");
        startLoggedIn();
        openNewMovies();
        idle(() -> showsText(app.findViewById(R.id.movieGrid), "Estreia Surpresa"));
        assertTrue(showsText(app.findViewById(R.id.movieGrid), "Velocidade Zero"));
        // A title missing from the first visit stays missing on the second, so only the one added
        // since then joins the list.
        assertFalse(showsText(app.findViewById(R.id.movieGrid), "Fronteira Final"));
    }

    @Test
    public void refreshingTheNewsFromSettingsCountsNewMoviesAndSeries() {
        startLoggedIn();
        refreshNews();
        // `newsCounts` joins the movie and series counts with a space: "2 1" means two new movies
        // and one new series.
        assertEquals("2 1", newsCounts());
        panel.add("movies", "{\"stream_id\": 2099, \"name\": \"Estreia Surpresa\", \"category_id\": \"10\", \"added\": 0}");
        panel.add("series", "{\"series_id\": 399, \"name\": \"Série Surpresa\", \"category_id\": \"21\", \"added\": 0, \"seasons\": {}}");
        // Past the few seconds the app keeps a panel answer in memory.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        refreshNews();
        // Adding one movie and one series lifts the counts by one each, from "2 1" to "3 2".
        assertEquals("3 2", newsCounts());
    }

    @Test
    public void backFromEachScreenLeadsHomeAndHomeAsksBeforeLeaving() {
        startLoggedIn();
        // For each top-level menu, the opened screen must hide home, and one back press must bring
        // home back.
        for (int menu : new int[] {R.id.tvButton, R.id.moviesButton, R.id.seriesButton, R.id.favoritesButton}) {
            app.findViewById(menu).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(shown(R.id.homeContainer));
            back();
            assertTrue(shown(R.id.homeContainer));
        }

        // On home, back does not leave the app. It opens the exit dialog instead.
        back();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // "CONTINUAR ASSISTINDO" only closes the dialog: home stays and the activity is not
        // finishing.
        button(exit.getWindow().getDecorView(), "CONTINUAR ASSISTINDO").performClick();
        assertFalse(exit.isShowing());
        assertTrue(shown(R.id.homeContainer));
        assertFalse(app.isFinishing());

        back();
        // The second exit dialog, answered with "SAIR", finishes the activity.
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "SAIR").performClick();
        assertTrue(app.isFinishing());
    }

    @Test
    public void backFromMovieDetailsGoesWhereTheDetailsWereOpenedFrom() {
        startLoggedIn();
        openNewMovies();
        idle(() -> showsText(app.findViewById(R.id.movieGrid), "O Silêncio da Serra"));
        card(app.findViewById(R.id.movieGrid), "O Silêncio da Serra").performClick();
        idle(() -> shown(R.id.movieDetailsContainer) && text(R.id.movieDetailsTitle).equals("O Silêncio da Serra"));
        // The title is marked as a favorite here so that the favorites grid has it in the second
        // half of the test.
        app.findViewById(R.id.movieDetailsFavoriteButton).performClick();

        // Opened from the grid (its second card): back to the grid with that card focused, then the top row, then home.
        back();
        assertTrue(shown(R.id.moviesContainer));
        idle(() -> card(app.findViewById(R.id.movieGrid), "O Silêncio da Serra").isFocused());
        // The second back only moves focus within the movies screen, so the container is still
        // shown.
        back();
        assertTrue(shown(R.id.moviesContainer));
        back();
        assertTrue(shown(R.id.homeContainer));

        // Opened from favorites: back to favorites.
        app.findViewById(R.id.favoritesButton).performClick();
        idle(() -> showsText(app.findViewById(R.id.favoritesGrid), "O Silêncio da Serra"));
        card(app.findViewById(R.id.favoritesGrid), "O Silêncio da Serra").performClick();
        idle(() -> shown(R.id.movieDetailsContainer));
        back();
        assertTrue(shown(R.id.favoritesContainer));
    }

    private void startLoggedIn() {
        store().saveCredentials(panel.baseUrl, "demo", "demo123");
        start();
        // Returns once home is visible, so the callers can click the home menu buttons right away.
        idle(() -> shown(R.id.homeContainer));
    }

    /** Settings, "Atualizar novidades agora". */
    private void refreshNews() {
        app.findViewById(R.id.settingsButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog settings = ShadowDialog.getLatestDialog();
        // The button text holds both lines, title and subtitle, because `button` matches the whole
        // text exactly.
        button(settings.getWindow().getDecorView(), "Atualizar novidades agora\nVerificar filmes e séries adicionados").performClick();
        // Closes settings so that the latest dialog `newsCounts` waits for is the news dialog.
        settings.dismiss();
    }

    /** The new movies and series the "NOVIDADES ATUALIZADAS" dialog counts. */
    private String newsCounts() {
        // Waits until the latest dialog is the one showing "NOVIDADES ATUALIZADAS", since the
        // refresh answers after a delay.
        idle(() -> ShadowDialog.getLatestDialog().isShowing()
                && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "NOVIDADES ATUALIZADAS"));
        Dialog news = ShadowDialog.getLatestDialog();
        String counts = valueAfter(news.getWindow().getDecorView(), "FILMES NOVOS") + " " + valueAfter(news.getWindow().getDecorView(), "SÉRIES NOVAS");
        news.dismiss();
        return counts;
    }

    /** The text of the view beside the label in its row. */
    private static String valueAfter(View root, String label) {
        // Searches depth-first and returns the first match. It returns null when no label matches,
        // and it assumes the view right after the label is a TextView.
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A label that is the last child of its row is not a match, so the search goes on into
            // the rest of the tree.
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(label) && i + 1 < group.getChildCount()) {
                return ((TextView) group.getChildAt(i + 1)).getText().toString();
            }
            String found = valueAfter(child, label);
            if (found != null) return found;
        }
        return null;
    }

    private void openNewMovies() {
        app.findViewById(R.id.moviesButton).performClick();
        idle(() -> shown(R.id.moviesContainer) && button(app.findViewById(R.id.movieCategoriesList), "Filmes Novos") != null);
        button(app.findViewById(R.id.movieCategoriesList), "Filmes Novos").performClick();
    }

    /** A back press as the remote sends it. */
    private void back() {
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Runs what the key handling posted, so callers can assert on the screen at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The grid's card that shows this title. */
    private static View card(View grid, String title) {
        // Only the grid's direct children are checked, so the whole card is returned and not the
        // text view inside it. The result is null until the card is bound.
        for (int i = 0; i < ((ViewGroup) grid).getChildCount(); i++) {
            if (showsText(((ViewGroup) grid).getChildAt(i), title)) return ((ViewGroup) grid).getChildAt(i);
        }
        return null;
    }

    private static Button button(View root, String text) {
        // The root itself is tested first, then its children depth-first. The text must match
        // exactly.
        if (root instanceof Button && ((Button) root).getText().toString().equals(text)) return (Button) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
