package online.evsaza.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import online.sinalpremium.player.R;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import unnamed.ContinueWatchingItem;
import unnamed.SessionTracker;

/** Home menu, live TV with preview and guide, fullscreen zapping, live favorites. */
// A TV screen: on the default phone one the preview player gets no width and so cannot take focus.
@Config(qualifiers = "w960dp-h540dp-land-television")
public class HomeLiveTest extends AppTestBase {

    private void startAtHome() {
        validatedNetwork();
        store().saveCredentials(panel.baseUrl, "demo", "demo123");
        start();
        idle(() -> shown(R.id.homeContainer));
    }

    private void key(int code) {
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /** The child of the list that shows the text, or null. */
    private View row(int listId, String text) {
        ViewGroup list = app.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (showsText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private boolean listed(int channels) {
        return ((ViewGroup) app.findViewById(R.id.liveChannelsList)).getChildCount() == channels
                && text(R.id.liveChannelCountText).equals(app.getString(R.string.live_channels_loaded, channels));
    }

    /** Opens live TV (all 8 channels first), moves to the group (which loads it) and right into its channels. */
    private void openGroup(String group, int channels) {
        app.findViewById(R.id.tvButton).performClick();
        idle(() -> listed(8));
        row(R.id.liveGroupsList, group).requestFocus();
        idle(() -> listed(channels));
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(((ViewGroup) app.findViewById(R.id.liveChannelsList)).getChildAt(0).isFocused());
    }

    /** Plays the channel of the list in the preview and opens it in fullscreen with OK. */
    private void fullscreen(String channel) {
        row(R.id.liveChannelsList, channel).requestFocus();
        row(R.id.liveChannelsList, channel).performClick();
        View player = app.findViewById(R.id.livePlayerView);
        // Keys reach the player once it is laid out in its preview host.
        idle(() -> player.isFocused() && player.getWidth() > 0);
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(shown(R.id.liveFullscreenContainer));
        assertTrue(player.getParent() == app.findViewById(R.id.liveFullscreenPlayerHost));
    }

    private boolean requested(String path) {
        return panel.requests.contains("GET " + path);
    }

    private Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void homeMenuOpensEachScreenAndDownGoesToContinueWatching() {
        ArrayList items = new ArrayList();
        items.add(new ContinueWatchingItem("movie:2001", "movie", 2001, 0, "", 0, 0, "Filme", "Filme", "", "mp4", 600000L, 6000000L, 1L));
        new SessionTracker(prefs()).activeStore.saveContinueWatching(items);
        startAtHome();
        assertTrue(text(R.id.homeClockText).matches("\\d\\d:\\d\\d"));
        int[][] screens = {{R.id.tvButton, R.id.liveTvContainer}, {R.id.moviesButton, R.id.moviesContainer},
                {R.id.seriesButton, R.id.seriesContainer}, {R.id.favoritesButton, R.id.favoritesContainer}};
        for (int[] screen : screens) {
            app.findViewById(screen[0]).performClick();
            assertTrue(shown(screen[1]));
            key(KeyEvent.KEYCODE_BACK);
            idle(() -> shown(R.id.homeContainer));
        }
        app.findViewById(R.id.settingsButton).performClick();
        assertTrue(showsText(dialog().getWindow().getDecorView(), "CONFIGURAÇÕES"));
        dialog().dismiss();
        app.findViewById(R.id.customerCenterButton).performClick();
        assertTrue(showsText(dialog().getWindow().getDecorView(), "CENTRAL DO CLIENTE"));
        dialog().dismiss();

        app.findViewById(R.id.tvButton).requestFocus();
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(((ViewGroup) app.findViewById(R.id.continueWatchingList)).getChildAt(0).isFocused());
    }

    @Test
    public void liveGroupsChannelsPreviewGuideAndClock() {
        startAtHome();
        // All 8 channels show first, then the group's 3.
        openGroup("Notícias", 3);
        assertEquals(4, ((ViewGroup) app.findViewById(R.id.liveGroupsList)).getChildCount());
        for (String group : new String[] {"Todos os Canais", "Notícias", "Esportes", "Adultos +18"}) {
            assertTrue(group, row(R.id.liveGroupsList, group) != null);
        }
        assertTrue(text(R.id.liveClockText).matches("\\d\\d:\\d\\d"));
        row(R.id.liveChannelsList, "001  Jornal 24h").requestFocus();
        idle(() -> text(R.id.liveEpgInfoText).startsWith("AGORA"));
        assertTrue(text(R.id.liveEpgInfoText).contains("PRÓXIMO"));
        row(R.id.liveChannelsList, "003  Canal Rural").requestFocus();
        idle(() -> text(R.id.liveEpgInfoText).equals("Programação não disponível"));

        row(R.id.liveChannelsList, "001  Jornal 24h").performClick();
        idle(() -> requested("/live/demo/demo123/1001.ts"));
        assertEquals("Jornal 24h", text(R.id.liveNowPlayingText));
        assertTrue(shown(R.id.livePlayerView));
        idle(() -> text(R.id.liveStatusText).equals(app.getString(R.string.live_playing_channel, "Jornal 24h")));
    }

    @Test
    public void fullscreenZapsWithTheBannerFallsBackOnErrorAndReturnsToTheList() {
        startAtHome();
        // The group lists its newest channels first: Tênis TV, Arena Futebol, Esporte Total.
        openGroup("Esportes", 3);
        fullscreen("005  Arena Futebol");
        assertEquals("Arena Futebol", text(R.id.liveFullscreenTitle));
        idle(() -> text(R.id.liveFullscreenEpgText).contains("AGORA"));

        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("Esporte Total", text(R.id.liveFullscreenTitle));
        assertEquals(app.getString(R.string.live_next_channel), text(R.id.liveFullscreenZapText));
        idle(() -> requested("/live/demo/demo123/1004.ts"));

        key(KeyEvent.KEYCODE_DPAD_DOWN);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("Tênis TV", text(R.id.liveFullscreenTitle));
        assertEquals(app.getString(R.string.live_previous_channel), text(R.id.liveFullscreenZapText));
        // The broken stream fails as .ts, then as .m3u8, and the error shows.
        idle(() -> text(R.id.liveStatusText).equals(app.getString(R.string.live_player_error)));
        assertTrue(requested("/live/demo/demo123/1006.ts") && requested("/live/demo/demo123/1006.m3u8"));
        View player = app.findViewById(R.id.livePlayerView);
        assertFalse(player.isShown());
        // Zapping on to a good channel shows the picture again.
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("Esporte Total", text(R.id.liveFullscreenTitle));
        assertTrue(player.isShown());

        // Back puts the player into the preview again, focused.
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(shown(R.id.liveTvContainer));
        assertFalse(shown(R.id.liveFullscreenContainer));
        assertTrue(player.getParent() == app.findViewById(R.id.livePreviewPlayerHost) && player.isFocused());
        assertEquals("Esporte Total", text(R.id.liveNowPlayingText));
    }

    @Test
    public void liveFavoritesToggleFromPreviewAndFullscreen() {
        startAtHome();
        openGroup("Esportes", 3);
        row(R.id.liveChannelsList, "005  Arena Futebol").requestFocus();
        assertEquals(app.getString(R.string.favorite_live_add_button), text(R.id.livePreviewFavoriteButton));
        app.findViewById(R.id.livePreviewFavoriteButton).performClick();
        assertEquals(app.getString(R.string.favorite_live_remove_button), text(R.id.livePreviewFavoriteButton));

        app.findViewById(R.id.liveFavoritesButton).performClick();
        idle(() -> shown(R.id.favoritesContainer) && app.findViewById(R.id.favoritesGrid).hasFocus());
        // Its only card, focused, names the channel.
        assertEquals(1, ((ViewGroup) app.findViewById(R.id.favoritesGrid)).getChildCount());
        assertEquals(app.getString(R.string.favorite_live_selected, "Arena Futebol"), text(R.id.favoritesStatusText));
        // Opening it shows its group, Esportes, with the channel focused in the preview.
        ((ViewGroup) app.findViewById(R.id.favoritesGrid)).getChildAt(0).performClick();
        idle(() -> app.findViewById(R.id.liveChannelsList).hasFocus());
        assertTrue(listed(3) && row(R.id.liveChannelsList, "005  Arena Futebol").isFocused());
        assertEquals("Arena Futebol", text(R.id.livePreviewTitle));

        fullscreen("005  Arena Futebol");
        assertEquals(app.getString(R.string.favorite_live_remove_button), text(R.id.liveFullscreenFavoriteButton));
        // The label follows a zap to a channel that is no favorite and back.
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(app.getString(R.string.favorite_live_add_button), text(R.id.liveFullscreenFavoriteButton));
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(app.getString(R.string.favorite_live_remove_button), text(R.id.liveFullscreenFavoriteButton));
        app.findViewById(R.id.liveFullscreenFavoriteButton).performClick();
        assertEquals(app.getString(R.string.favorite_live_add_button), text(R.id.liveFullscreenFavoriteButton));
        // Back goes to the favorites it was opened from, now empty.
        key(KeyEvent.KEYCODE_BACK);
        idle(() -> shown(R.id.favoritesContainer));
        assertEquals(app.getString(R.string.favorites_empty), text(R.id.favoritesStatusText));
        assertEquals(0, ((ViewGroup) app.findViewById(R.id.favoritesGrid)).getChildCount());
    }
}
