package online.evsaza.tv;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import java.security.MessageDigest;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;
import unnamed.ArrayUtils;
import unnamed.ActionCallback;
import unnamed.ListItr;
import unnamed.ActionClickListener;
import unnamed.OptionClickListener;
import unnamed.ImmutableList;
import unnamed.CacheActionCallable;
import unnamed.FocusButtonListener;
import unnamed.AnimationToggleListener;
import unnamed.ButtonClickListener;
import unnamed.ByteUtil;
import unnamed.ThreeTextRow;
import unnamed.CatalogState;
import unnamed.Charsets;
import unnamed.FocusChangeHandler;
import unnamed.BoundedLruMap;
import unnamed.CacheLoader2;
import unnamed.PlayerController;
import unnamed.HexFormatter;
import unnamed.SeriesCategory;
import unnamed.CacheStats;
import unnamed.ListKeyListener;
import unnamed.StringUtils;
import unnamed.CategoryItem;
import unnamed.InputStreamFetcher;
import unnamed.LiveCategory;
import unnamed.FocusBackgroundListener;
import unnamed.ActivityHost2;
import unnamed.ActivityCallbacks;
import unnamed.DiagnosticsState;
import unnamed.ScreenFactory;
import unnamed.HostActivity;
import unnamed.FocusHighlightListener;
import unnamed.ConnectionMetric;
import unnamed.ActivityHelper;
import unnamed.Helpers;
import unnamed.SynchronizedLazy;
import unnamed.zm;
import unnamed.TrackSelectionEntry;

/**
 * Main screen of the app. It builds its menus, settings pages, option rows and diagnostic rows in
 * code instead of inflating layouts, and it holds the caches and lazily created helpers that those
 * screens share.
 */
public final class MainActivity extends Activity implements ActivityCallbacks, HostActivity {

    public static final int ACCENT_COLOR;
    public Button homeButton;
    public Button liveButton;
    public Button moviesButton;
    public Button seriesButton;
    public View liveFavoritesButton;
    public TextView titleText;
    public View overlayView;
    public int selectedSection;
    public LinearLayout menuLayout;
    public LinearLayout contentLayout;
    /**
     * Volatile, so a write from one thread is seen by reads on other threads without locking.
     */
    public volatile boolean loading;
    public GridLayout contentGrid;
    public View headerView;
    public View loadingView;
    public boolean playerPrepared;
    public TextView statusText;
    public Button favoritesButton;
    public ActivityHost2 activityHost;
    public Button searchButton;
    public boolean started;
    public Button settingsButton;
    public boolean resumed;
    public Button refreshButton;
    public Button continueButton;
    public Button exitButton;
    public View homeContainer;
    public View sectionContainer;
    public View contentView;
    public TextView clockText;
    public TextView versionText;
    public Button backButton;
    public EditText searchInput;
    public Button playButton;
    public final ActivityHelper activityHelper = new ActivityHelper(this);
    public final InputStreamFetcher appComponent;
    public boolean menuOpen;
    public final ConcurrentHashMap imageCache;
    public final SynchronizedLazy favoritesProvider;
    public final SynchronizedLazy dispatcher;
    public final CatalogState playerState;
    public final ExecutorService executor;
    public List liveCategories;
    public final ConcurrentHashMap pendingRequests;
    public final ConcurrentHashMap.KeySetView pendingKeys;
    public final ConcurrentHashMap epgCache;
    public final Map favoritesMap;
    public final BoundedLruMap recentCache;
    public final ConcurrentHashMap movieInfoCache;
    public final ConcurrentHashMap seriesInfoCache;
    public List recentItems;
    public final SynchronizedLazy catalogRepository;
    public final String aspectRatioKey;

    /** Highlights the menu button at selectedIndex and resets the style of the others. */
    public static final void styleMenuButtons(int selectedIndex, List buttons, MainActivity activity) {
        // The index can only become negative if the counter wraps past Integer.MAX_VALUE, so this
        // branch guards against overflow and is never reached with normal list sizes.
        int index = 0;
        Iterator iterator = buttons.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (index < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            Button button = (Button) element;
            boolean active = index == selectedIndex;
            // -1 is opaque white, used for the selected button. The unselected buttons get muted
            // text, a darker fill and a thinner blue border instead of the orange one.
            button.setTextColor(active ? -1 : Color.rgb(169, 184, 204));
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(0);
            shape.setCornerRadius(activity.dpToPx(12));
            shape.setColor(active ? Color.rgb(6, 59, 120) : Color.rgb(4, 36, 74));
            shape.setStroke(activity.dpToPx(active ? 2 : 1), active ? Color.rgb(255, 138, 0) : Color.rgb(95, 168, 255));
            button.setBackground(shape);
            index++;
        }
    }

    /**
     * Rebuilds the settings page for section index: 0 is account and refresh, 1 is players and
     * history, 2 is parental control, 3 is cache, 4 is appearance, and any other value, including
     * negative ones, is diagnostics. The buttons list is emptied here and then filled again by the
     * rows added for the page.
     */
    public static final void showMenuPage(int index, DiagnosticsState state, Dialog dialog, LinearLayout layout,
                                          ScrollView scrollView, List buttons, List menuButtons, MainActivity activity) {
        // Guard against re-entry. Row actions may call this method again to redraw the page. A
        // call made while a rebuild is still running returns without doing anything, rather than
        // clearing a layout that is half built.
        if (state.busy) {
            return;
        }
        state.busy = true;
        state.selectedIndex = index;
        try {
            // 393216 is FOCUS_BLOCK_DESCENDANTS. It stops focus from jumping onto children of the
            // scroll view while the old rows are removed and the new ones are added.
            scrollView.setDescendantFocusability(393216);
            layout.clearFocus();
            Iterator iterator = buttons.iterator();
            while (iterator.hasNext()) {
                // Detach the focus listeners before the views are removed, so the focus changes
                // caused by clearing the layout do not run callbacks for buttons that are being
                // thrown away.
                Object element = iterator.next();
                ((Button) element).setOnFocusChangeListener(null);
            }
            layout.removeAllViews();
            buttons.clear();
            // The section buttons are restyled before the rows are rebuilt, so the highlighted tab
            // always matches state.selectedIndex.
            styleMenuButtons(index, menuButtons, activity);
            if (index == 0) {
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Conexão e conta",
                        "Alterar servidor, usuário e senha",
                        new OptionClickListener(dialog, activity, 0)
                );
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Atualizar todo o conteúdo",
                        "Recarregar categorias sem apagar favoritos",
                        new ScreenFactory(activity, 8)
                );
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Atualizar novidades agora",
                        "Verificar filmes e séries adicionados",
                        new ScreenFactory(activity, 10)
                );
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Informações do aplicativo",
                        "Sinal Premium Player • versão ".concat(activity.getAppVersion()),
                        new ScreenFactory(activity, 11)
                );
            } else if (index == 1) {
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Reiniciar players",
                        "Libera e prepara novamente TV, filmes e séries",
                        new ScreenFactory(activity, 12)
                );
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Limpar Continue assistindo",
                        "Remove somente o histórico de reprodução",
                        new ScreenFactory(activity, 13)
                );
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Limpar favoritos",
                        "Remove todos os canais, filmes e séries favoritados",
                        new ScreenFactory(activity, 14)
                );
                String aspectMode = activity.getSettings().getString(activity.aspectRatioKey, "FIT");
                // Fallback for a stored null, so formatAspectLabel never gets null.
                if (aspectMode == null) {
                    aspectMode = "FIT";
                }
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Formato de tela",
                        "Atual: " + formatAspectLabel(aspectMode),
                        new CacheActionCallable(5, state, dialog, layout, scrollView, buttons, menuButtons, activity)
                );
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Legendas automáticas",
                        "Exibe somente faixas fornecidas pelo servidor",
                        new CacheActionCallable(6, state, dialog, layout, scrollView, buttons, menuButtons, activity)
                );
            } else if (index == 2) {
                // The title and subtitle change with the current setting, so the same row switches
                // protection on or off.
                boolean parentalEnabled = activity.getSettings().getBoolean("parental_enabled", false);
                String contentTitle = parentalEnabled ? "Desativar controle parental" : "Ativar controle parental";
                String contentDescription = parentalEnabled ? "Proteção por PIN está ativa" : "Crie um PIN de quatro números";
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        contentTitle,
                        contentDescription,
                        new OptionClickListener(activity, dialog, 7)
                );
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Alterar PIN",
                        "Defina um novo código de proteção",
                        new OptionClickListener(activity, dialog, 1)
                );
            } else if (index == 3) {
                // The stats are read once, so every cache row on this page shows figures from the
                // same snapshot.
                CacheStats stats = activity.getCacheStore().getCacheStats();
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Diagnóstico Premium",
                        "Estatísticas, eventos e informações do cache",
                        new OptionClickListener(dialog, activity, 2)
                );
                String liveCacheSize = formatBytes(stats.liveBytes);
                String liveSummary = liveCacheSize + " • " + stats.liveGroups + " grupos/categorias";
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Cache de canais",
                        liveSummary,
                        new CacheActionCallable(0, state, dialog, layout, scrollView, buttons, menuButtons, activity)
                );
                String movieSummary = formatBytes(stats.movieBytes) + " • " + stats.movieCategories + " categorias";
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Cache de filmes",
                        movieSummary,
                        new CacheActionCallable(1, state, dialog, layout, scrollView, buttons, menuButtons, activity)
                );
                String seriesSummary = formatBytes(stats.seriesBytes) + " • " + stats.seriesCategories + " categorias";
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Cache de séries",
                        seriesSummary,
                        new CacheActionCallable(2, state, dialog, layout, scrollView, buttons, menuButtons, activity)
                );
                // The total comes from the stats object itself, not from adding up the three rows
                // above.
                String clearSummary = formatBytes(stats.totalBytes()) + " • preserva conta e favoritos";
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Limpar cache completo",
                        clearSummary,
                        new CacheActionCallable(3, state, dialog, layout, scrollView, buttons, menuButtons, activity)
                );
            } else if (index == 4) {
                SharedPreferences preferences = activity.getSettings();
                // Like the parental row, this row shows the action that would reverse the current
                // setting. Its listener gets the current value so it can write the opposite.
                boolean animationsReduced = preferences.getBoolean("reduced_animations", false);
                String animationTitle = animationsReduced ? "Ativar animações" : "Reduzir animações";
                String animationDescription = animationsReduced ? "As transições estão reduzidas" : "Ideal para aparelhos com menos desempenho";
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        animationTitle,
                        animationDescription,
                        new AnimationToggleListener(activity, animationsReduced, state, scrollView, layout, buttons, menuButtons, dialog)
                );
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Restaurar aparência padrão",
                        "Retorna animações e navegação ao padrão Sinal Premium Player",
                        new CacheActionCallable(4, state, dialog, layout, scrollView, buttons, menuButtons, activity)
                );
            } else {
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Diagnóstico de conexão",
                        "Verificar rede, internet e servidor",
                        new ScreenFactory(activity, 7)
                );
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Diagnóstico de sistema",
                        "Verificar dispositivo, memória e funcionamento geral",
                        new OptionClickListener(dialog, activity, 3)
                );
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Diagnóstico Premium",
                        "Resumo completo da saúde do aplicativo",
                        new OptionClickListener(dialog, activity, 4)
                );
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Atualizações",
                        "Verificar e instalar novas versões pela TV",
                        new OptionClickListener(dialog, activity, 5)
                );
                addCategoryButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Sair do aplicativo",
                        "Fechar com confirmação Sinal Premium Player",
                        new OptionClickListener(dialog, activity, 6)
                );
            }
        } finally {
            // 262144 is FOCUS_AFTER_DESCENDANTS. Because this runs in finally, focus is restored
            // and busy is reset even if building a row throws. Without it, the page would stay
            // locked.
            scrollView.setDescendantFocusability(262144);
            state.busy = false;
        }
    }

    /**
     * Fades the view in while it slides 24 px from the right back to its place. The view is made
     * invisible first, so the animation starts from hidden.
     */
    public static void animateIn(View view) {
        view.setAlpha(0.0f);
        view.setTranslationX(24.0f);
        view.animate().alpha(1.0f).translationX(0.0f).setDuration(180L).start();
    }

    public static final Button createFocusButton(MainActivity activity, String label, int accent, ActionCallback action) {
        Button button = new Button(activity);
        button.setText(label);
        button.setAllCaps(false);
        button.setTextColor(Color.WHITE);
        button.setBackground(activity.createCardBackground(accent, false));
        button.setOnFocusChangeListener(new FocusChangeHandler(button, activity, accent));
        button.setOnClickListener(new ButtonClickListener(action, 1));
        return button;
    }

    public static final void addOptionButton(MainActivity activity, ArrayList buttons, LinearLayout layout, Dialog dialog, String text, boolean selected, ActionCallback action) {
        Button button = new Button(activity);
        button.setAllCaps(false);
        // Selected options get a check mark prefix, so the current choice can be seen without
        // focus.
        button.setText((selected ? "✓  " : "").concat(text));
        // 8388627 is START | CENTER_VERTICAL. The text is aligned to the leading edge and centred
        // vertically.
        button.setGravity(8388627);
        button.setPadding(activity.dpToPx(18), 0, activity.dpToPx(14), 0);
        button.setTextColor(Color.WHITE);
        button.setTextSize(15.0f);
        button.setBackground(activity.createButtonDrawable(false));
        button.setOnFocusChangeListener(new FocusButtonListener(button, activity, 2));
        button.setOnClickListener(new ActionClickListener(action, dialog, activity));
        // The key listener gets the same list that this button is added to next, so a button's
        // place in that list follows the order in which rows were added.
        button.setOnKeyListener(new ListKeyListener(buttons, button));
        buttons.add(button);
        // -1 is MATCH_PARENT. Each option fills the width and is 58 dp tall, with a 7 dp gap below
        // it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, activity.dpToPx(58));
        params.bottomMargin = activity.dpToPx(7);
        layout.addView(button, params);
    }

    public static final Button createHighlightButton(MainActivity activity, String label, int normal, int accent, ActionCallback action) {
        Button button = new Button(activity);
        button.setText(label);
        button.setAllCaps(false);
        button.setTextColor(Color.WHITE);
        button.setBackground(activity.createCardBackground(normal, false));
        button.setOnFocusChangeListener(new FocusBackgroundListener(button, activity, accent, normal, 1));
        button.setOnClickListener(new ButtonClickListener(action, 4));
        return button;
    }

    public static final Button createActionButton(MainActivity activity, String label, int normal, int accent, ActionCallback action) {
        Button button = new Button(activity);
        button.setText(label);
        button.setAllCaps(false);
        button.setTextColor(Color.WHITE);
        button.setBackground(activity.createCardBackground(normal, false));
        button.setOnFocusChangeListener(new FocusBackgroundListener(button, activity, accent, normal, 0));
        button.setOnClickListener(new ButtonClickListener(action, 2));
        return button;
    }

    public static final LinearLayout createTwoColumnRow(MainActivity activity, int labelColor, String label, String value, int valueColor) {
        LinearLayout layout = new LinearLayout(activity);
        // 0 is horizontal. 16 centres the children vertically.
        layout.setOrientation(0);
        layout.setGravity(16);
        layout.setPadding(0, activity.dpToPx(7), 0, activity.dpToPx(7));
        TextView labelView = createLabelText(14.0f, labelColor, label, activity, false);
        // The label takes all the width left over (weight 1, width 0). The value has a fixed 290
        // dp and is right-aligned with 8388613 (END).
        layout.addView(labelView, new LinearLayout.LayoutParams(0, -2, 1.0f));
        TextView valueView = createLabelText(15.0f, valueColor, value, activity, true);
        valueView.setGravity(8388613);
        layout.addView(valueView, new LinearLayout.LayoutParams(activity.dpToPx(290), -2));
        return layout;
    }

    /**
     * Adds a row with three weighted columns to parent and returns the three views so the caller
     * can update them later. The weights 1.25, 1.05 and 0.85 add up to 3.15, which gives shares of
     * about 40 %, 33 % and 27 %. The columns are aligned START, CENTER (17) and END.
     */
    public static final ThreeTextRow addThreeColumnRow(MainActivity activity, LinearLayout parent, String first, String second, String third, boolean header) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(0);
        layout.setGravity(16);
        // Header rows use 5 dp of vertical padding instead of 7, so they sit tighter than data
        // rows.
        layout.setPadding(activity.dpToPx(8), activity.dpToPx(header ? 5 : 7), activity.dpToPx(8), activity.dpToPx(header ? 5 : 7));
        TextView firstView = createColumnText(1.25f, 8388611, first, activity, header);
        TextView secondView = createColumnText(1.05f, 17, second, activity, header);
        TextView thirdView = createColumnText(0.85f, 8388613, third, activity, header);
        layout.addView(firstView);
        layout.addView(secondView);
        layout.addView(thirdView);
        parent.addView(layout);
        return new ThreeTextRow(firstView, secondView, thirdView);
    }

    /**
     * Lower is better. Each threshold is inclusive. For example, 80 ms with thresholds 50, 100 and
     * 200 scores 82, and anything above fair scores 25.
     */
    public static ConnectionMetric createLatencyInfo(String label, long ms, long excellent, long good, long fair) {
        int score = ms <= excellent ? 100 : ms <= good ? 82 : ms <= fair ? 58 : 25;
        return new ConnectionMetric(score, label, ms + " ms", scoreLabel(score));
    }

    /**
     * Higher is better. precise lowers every threshold. For example, 12 Mbps scores 82 when
     * precise (at least 5, below 15) but only 58 otherwise (at least 8, below 20).
     */
    public static ConnectionMetric createSpeedInfo(String label, double megabitsPerSecond, boolean precise) {
        int score;
        double excellent = precise ? 15.0 : 50.0;
        double good = precise ? 5.0 : 20.0;
        double fair = precise ? 1.5 : 8.0;
        if (megabitsPerSecond >= excellent) {
            score = 100;
        } else if (megabitsPerSecond >= good) {
            score = 82;
        } else if (megabitsPerSecond >= fair) {
            score = 58;
        } else {
            score = 25;
        }
        String formatted;
        // Speeds below 1 Mbps are shown in Kbps. For example, 0.45 becomes "450 Kbps". The default
        // locale decides the decimal separator. NaN fails every comparison, so it scores 25.
        if (megabitsPerSecond >= 1.0) {
            formatted = String.format(Locale.getDefault(), "%.1f Mbps", Arrays.copyOf(new Object[]{Double.valueOf(megabitsPerSecond)}, 1));
        } else {
            formatted = String.format(Locale.getDefault(), "%.0f Kbps", Arrays.copyOf(new Object[]{Double.valueOf(megabitsPerSecond * 1000.0)}, 1));
        }
        return new ConnectionMetric(score, label, formatted, scoreLabel(score));
    }

    public static final TextView createLabelText(float textSize, int color, String content, MainActivity activity, boolean bold) {
        TextView text = new TextView(activity);
        text.setText(content);
        text.setTextSize(textSize);
        text.setTextColor(color);
        if (bold) {
            Typeface typeface = text.getTypeface();
            // Style 1 is Typeface.BOLD, applied on top of the current typeface.
            text.setTypeface(typeface, 1);
        }
        text.setIncludeFontPadding(false);
        return text;
    }

    public static final TextView createStyledText(float textSize, int color, String content, MainActivity activity, boolean bold) {
        TextView text = new TextView(activity);
        text.setText(content);
        text.setTextSize(textSize);
        text.setTextColor(color);
        text.setIncludeFontPadding(false);
        if (bold) {
            Typeface typeface = text.getTypeface();
            text.setTypeface(typeface, 1);
        }
        return text;
    }

    public static final TextView createColumnText(float weight, int gravity, String content, MainActivity activity, boolean header) {
        TextView text = new TextView(activity);
        text.setText(content);
        text.setTextSize(header ? 12.0f : 14.0f);
        text.setTextColor(header ? Color.rgb(25, 200, 255) : Color.rgb(247, 250, 255));
        text.setGravity(gravity);
        if (header) {
            Typeface typeface = text.getTypeface();
            text.setTypeface(typeface, 1);
        }
        // The width is 0 with a weight, so the columns share the row by weight and not by how long
        // their text is.
        text.setLayoutParams(new LinearLayout.LayoutParams(0, -2, weight));
        return text;
    }

    public static final GradientDrawable createRoundedDrawable(MainActivity activity, int color, int strokeColor, int strokeWidth, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(activity.dpToPx(cornerRadius));
        drawable.setColor(color);
        // A width of zero or less leaves the shape without a border. The corner radius and the
        // stroke are both given in dp.
        if (strokeWidth > 0) {
            drawable.setStroke(activity.dpToPx(strokeWidth), strokeColor);
        }
        return drawable;
    }

    public static final GradientDrawable createBorderedDrawable(MainActivity activity, int color, int strokeColor, int strokeWidth, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(activity.dpToPx(cornerRadius));
        drawable.setColor(color);
        if (strokeWidth > 0) {
            drawable.setStroke(activity.dpToPx(strokeWidth), strokeColor);
        }
        return drawable;
    }

    public static final Button createMenuButton(MainActivity activity, int accent, String label, boolean selected) {
        Button button = new Button(activity);
        button.setText(label);
        button.setTextSize(14.0f);
        button.setAllCaps(true);
        button.setFocusable(true);
        // Focusable in touch mode as well, so the button can hold focus whatever the input mode.
        button.setFocusableInTouchMode(true);
        button.setTextColor(Color.WHITE);
        Typeface typeface = button.getTypeface();
        button.setTypeface(typeface, 1);
        int fillColor = selected ? Color.rgb(6, 59, 120) : Color.rgb(11, 28, 52);
        button.setBackground(createRoundedDrawable(activity, fillColor, accent, 1, 12));
        button.setOnFocusChangeListener(new FocusHighlightListener(selected, accent, activity));
        return button;
    }

    /** Returns the format of the first selected track of the given type, or null if none is selected. */
    public static zm findSelectedTrack(ExoPlayer player, int trackType) {
        // Groups of the requested type that have nothing selected are skipped, and the search goes
        // on to later groups. Only the first selected format found is returned.
        ImmutableList groups = ((PlayerController) player).getCurrentTracks().groups;
        ListItr iterator = groups.listIterator(0);
        while (true) {
            if (!iterator.hasNext()) {
                return null;
            }
            Object element = iterator.next();
            TrackSelectionEntry groupEntry = (TrackSelectionEntry) element;
            if (groupEntry.trackGroup.type == trackType) {
                int trackCount = groupEntry.length;
                for (int index = 0; index < trackCount; index++) {
                    if (groupEntry.trackSelected[index]) {
                        return groupEntry.trackGroup.formats[index];
                    }
                }
            }
        }
    }

    public static boolean isPlaybackLogTag(String tag) {
        // Substring match anywhere in the tag, so a tag such as "MOVIE_LOAD" counts. The list
        // mixes English and Portuguese keywords.
        return StringUtils.contains(tag, "PLAYER", false)
                || StringUtils.contains(tag, "BUFFER", false)
                || StringUtils.contains(tag, "MOVIE", false)
                || StringUtils.contains(tag, "FILME", false)
                || StringUtils.contains(tag, "EPISOD", false)
                || StringUtils.contains(tag, "CANAL", false)
                || StringUtils.contains(tag, "RECOVERY", false)
                || StringUtils.contains(tag, "FALLBACK", false);
    }

    public static String joinWithColon(String key, String value) {
        return Helpers.concat3(key, ":", value);
    }

    /**
     * A view counts as its own descendant. The walk stops at the first parent that is not a View,
     * such as the root of the window. A null child gives false.
     */
    public static boolean isDescendantOf(View child, View parentView) {
        View current = child;
        while (current != null) {
            if (current == parentView) {
                return true;
            }
            ViewParent parentNode = current.getParent();
            current = parentNode instanceof View ? (View) parentNode : null;
        }
        return false;
    }

    public static List loadLiveCategories(MainActivity activity) {
        // Each cached list is stored under a data key paired with a key that holds its timestamp.
        // The two names must stay in step with every other reader and writer of this cache.
        return activity.getCacheStore().loadCachedList(
                "live_categories_cache",
                "live_categories_cache_time",
                false,
                new CacheLoader2(12)
        );
    }

    public static List loadMovieCategories(MainActivity activity) {
        return activity.getCacheStore().loadCachedList(
                "movie_categories_cache",
                "movie_categories_cache_time",
                false,
                new CacheLoader2(11)
        );
    }

    /**
     * Any value it does not recognise, including "FIT", shows as "Automático". The argument must
     * not be null.
     */
    public static String formatAspectLabel(String mode) {
        String s = mode;
        return s.equals("FILL")
                ? "Preencher"
                : s.equals("ZOOM")
                ? "Zoom"
                : s.equals("WIDTH")
                ? "Largura fixa"
                : "Automático";
    }

    /** SHA-256 digest of the prefixed value, rendered with the given byte formatter. */
    public static String hashSecret(String value) {
        // The fixed prefix means the same input gives a different digest here than a plain SHA-256
        // of the value. Stored digests stay valid only while the prefix and the charset do not
        // change. Every failure is rethrown and there is no fallback value.
        try {
            return ByteUtil.joinToString(MessageDigest.getInstance("SHA-256").digest(Helpers.concat("SINALPREMIUM:", value).getBytes(Charsets.a)), new HexFormatter(10));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static boolean isNewChannelItem(LiveCategory category) {
        // NFD splits accented letters into a base letter plus combining marks. For example,
        // "Lançamentos" becomes "lancamentos" once the marks are removed. A null category name
        // throws.
        String normalized = Normalizer.normalize(category.categoryName, Normalizer.Form.NFD);
        // strip combining diacritics before comparing
        Pattern pattern = Pattern.compile("\\p{Mn}+");
        String stripped = pattern.matcher(normalized).replaceAll("");
        // Locale.ROOT keeps lowercasing independent of the device language.
        String text = StringUtils.trim(stripped).toString().toLowerCase(Locale.ROOT);
        // && binds tighter than ||. A name matches if it is one of the exact phrases, or if it
        // contains "canal" together with a word for new. "novo" also matches "novos", so "Canais
        // Novos" passes both tests.
        return text.equals("canais novos") || text.equals("novos canais") || text.equals("tv novos") || text.equals("novos tv")
                || StringUtils.contains(text, "canal", false)
                && (StringUtils.contains(text, "novo", false) || StringUtils.contains(text, "lancamento", false) || StringUtils.contains(text, "recente", false));
    }

    public static boolean isNewMovieItem(CategoryItem category) {
        String normalized = Normalizer.normalize(category.name, Normalizer.Form.NFD);
        // strip combining diacritics before comparing
        Pattern pattern = Pattern.compile("\\p{Mn}+");
        String stripped = pattern.matcher(normalized).replaceAll("");
        String text = StringUtils.trim(stripped).toString().toLowerCase(Locale.ROOT);
        // For example, "Filmes Lançamento" normalises to "filmes lancamento" and matches through
        // "filme" plus "lancamento", even though it is not one of the exact phrases.
        return text.equals("filmes novos") || text.equals("novos filmes")
                || StringUtils.contains(text, "filme", false)
                && (StringUtils.contains(text, "novo", false) || StringUtils.contains(text, "lancamento", false) || StringUtils.contains(text, "recente", false));
    }

    public static boolean isNewSeriesItem(SeriesCategory category) {
        String normalized = Normalizer.normalize(category.name, Normalizer.Form.NFD);
        // strip combining diacritics before comparing
        Pattern pattern = Pattern.compile("\\p{Mn}+");
        String stripped = pattern.matcher(normalized).replaceAll("");
        String text = StringUtils.trim(stripped).toString().toLowerCase(Locale.ROOT);
        // Series names accept both "nova" and "novo", and "serie" also matches "series", so
        // "Séries Novas" and "Série Novo" both count as new.
        return text.equals("series novas") || text.equals("novas series") || text.equals("serie novas") || text.equals("novas serie")
                || StringUtils.contains(text, "serie", false)
                && (StringUtils.contains(text, "nova", false) || StringUtils.contains(text, "novo", false)
                || StringUtils.contains(text, "lancamento", false) || StringUtils.contains(text, "recente", false));
    }

}
