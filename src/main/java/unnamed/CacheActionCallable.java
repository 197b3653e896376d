/*
 * Runs one menu action picked by the action code, then redraws a page of the same menu dialog.
 * Codes 0, 1 and 2 empty the live, movie or series category list, clear the matching in-memory
 * maps and drop stored entries whose keys the store's predicate accepts, then log and show a
 * toast. Code 3 clears all caches, 4 removes the reduced_animations preference, 5 cycles the
 * aspect ratio, and any other code flips the automatic subtitles preference. Every branch hands
 * the dialog, layout, scroll view and both button lists back to showMenuPage and returns Unit.
 */
package unnamed;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import java.util.List;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

public final class CacheActionCallable implements ActionCallback {

    public final int action;

    public final MainActivity activity;

    public final DiagnosticsState diagnosticsState;

    public final ScrollView scrollView;

    public final LinearLayout layout;

    /**
     * Passed back unchanged to showMenuPage with the dialog, layout and scroll view, so each page
     * is redrawn into the same views.
     */
    public final List rowButtons;

    public final List tabButtons;

    public final Dialog dialog;

    public CacheActionCallable(int i, DiagnosticsState diagnosticsState, Dialog dialog, LinearLayout linearLayout, ScrollView scrollView, List list, List list2, MainActivity activity) {
        this.action = i;
        this.activity = activity;
        this.diagnosticsState = diagnosticsState;
        this.scrollView = scrollView;
        this.layout = linearLayout;
        this.rowButtons = list;
        this.tabButtons = list2;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        EmptyList emptyList = EmptyList.INSTANCE;
        switch (i) {
            case 0:
                // The category list is replaced with the shared empty list rather than cleared in
                // place.
                mainActivity.liveCategories = emptyList;
                mainActivity.channelsByGroup.clear();
                StringHelper store = mainActivity.getCacheStore();
                // StringFunction wraps the store's isLiveKey method as a predicate; removeMatching
                // drops only entries whose key it accepts, leaving movie and series entries alone.
                store.removeMatching(new StringFunction(1, store, StringHelper.class, "isLiveKey", "isLiveKey(Ljava/lang/String;)Z", 0));
                mainActivity.addLogEntry("CACHE_LIVE_LIMPO", 0L, "Limpeza seletiva concluída");
                Toast.makeText(mainActivity, "Cache de canais removido", Toast.LENGTH_SHORT).show();
                // Page 3 is redrawn after each cache action, so it reflects the state after
                // clearing.
                MainActivity.showMenuPage(3, this.diagnosticsState, this.dialog, this.layout, this.scrollView, this.rowButtons, this.tabButtons, mainActivity);
                break;
            case 1:
                mainActivity.movieCategories = emptyList;
                // Both movie maps are emptied, so the category click path finds no movie list in
                // memory for any id.
                mainActivity.channelCache.clear();
                mainActivity.movieCache.clear();
                StringHelper store2 = mainActivity.getCacheStore();
                store2.removeMatching(new StringFunction(1, store2, StringHelper.class, "isMovieKey", "isMovieKey(Ljava/lang/String;)Z", 1));
                mainActivity.addLogEntry("CACHE_FILMES_LIMPO", 0L, "Limpeza seletiva concluída");
                Toast.makeText(mainActivity, "Cache de filmes removido", Toast.LENGTH_SHORT).show();
                MainActivity.showMenuPage(3, this.diagnosticsState, this.dialog, this.layout, this.scrollView, this.rowButtons, this.tabButtons, mainActivity);
                break;
            case 2:
                mainActivity.seriesCategories = emptyList;
                // Series clearing empties three maps, including memoryCacheMap, which the movie
                // branch leaves alone.
                mainActivity.categoryItemsCache.clear();
                mainActivity.channelCacheOrder.clear();
                mainActivity.memoryCacheMap.clear();
                StringHelper store3 = mainActivity.getCacheStore();
                store3.removeMatching(new StringFunction(1, store3, StringHelper.class, "isSeriesKey", "isSeriesKey(Ljava/lang/String;)Z", 2));
                mainActivity.addLogEntry("CACHE_SERIES_LIMPO", 0L, "Limpeza seletiva concluída");
                Toast.makeText(mainActivity, "Cache de séries removido", Toast.LENGTH_SHORT).show();
                MainActivity.showMenuPage(3, this.diagnosticsState, this.dialog, this.layout, this.scrollView, this.rowButtons, this.tabButtons, mainActivity);
                break;
            case 3:
                mainActivity.clearCaches();
                Toast.makeText(mainActivity, "Cache completo removido", Toast.LENGTH_SHORT).show();
                MainActivity.showMenuPage(3, this.diagnosticsState, this.dialog, this.layout, this.scrollView, this.rowButtons, this.tabButtons, mainActivity);
                break;
            case 4:
                // The key is removed rather than written, so readers fall back to their own
                // default; page 4 is redrawn.
                mainActivity.getSharedPrefs().edit().remove("reduced_animations").apply();
                Toast.makeText(mainActivity, "Aparência restaurada", Toast.LENGTH_SHORT).show();
                MainActivity.showMenuPage(4, this.diagnosticsState, this.dialog, this.layout, this.scrollView, this.rowButtons, this.tabButtons, mainActivity);
                break;
            case 5:
                // No toast here; page 1 is redrawn after the ratio changes.
                mainActivity.cycleAspectRatio();
                MainActivity.showMenuPage(1, this.diagnosticsState, this.dialog, this.layout, this.scrollView, this.rowButtons, this.tabButtons, mainActivity);
                break;
            default:
                // An absent preference reads as true, so the first toggle stores false and shows
                // the "desativadas" message.
                boolean z = mainActivity.getSharedPrefs().getBoolean(mainActivity.preferenceKey, true);
                mainActivity.getSharedPrefs().edit().putBoolean(mainActivity.preferenceKey, !z).apply();
                // updateRequestOptions is called only after the new value has been applied, and
                // only when a movie player exists.
                PlayerController player = (PlayerController) mainActivity.playerHolder.moviePlayer;
                if (player != null) {
                    mainActivity.updateRequestOptions(player);
                }
                Toast.makeText(mainActivity, !z ? "Legendas automáticas ativadas" : "Legendas automáticas desativadas", Toast.LENGTH_SHORT).show();
                MainActivity.showMenuPage(1, this.diagnosticsState, this.dialog, this.layout, this.scrollView, this.rowButtons, this.tabButtons, mainActivity);
                break;
        }
        return unit;
    }
}
