package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Where the user is: the screen, the screen search returns to, the category open in each section,
 * the focus level of each section (0 top row, 1 list or grid, 2 details, 3 player, 4 episodes), the
 * card index and scroll offset saved per category, and the back stack.
 */
public final class CatalogState {
    public ContentType2 screen = ContentType2.SPLASH;
    public ContentType2 previousScreen = ContentType2.HOME;
    public String liveCategoryId;
    public String movieCategoryId;
    public String seriesCategoryId;
    public int loginFocusLevel;
    public int liveFocusLevel;
    public int moviesFocusLevel;
    public int seriesFocusLevel;
    public final ConcurrentHashMap movieSelectedIndexes = new ConcurrentHashMap();
    public final ConcurrentHashMap movieScrollOffsets = new ConcurrentHashMap();
    public final ConcurrentHashMap seriesSelectedIndexes = new ConcurrentHashMap();
    public final ConcurrentHashMap seriesScrollOffsets = new ConcurrentHashMap();
    public final TaskQueue backStack = new TaskQueue();
}
