package unnamed;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import java.util.List;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

/**
 * The settings row that reduces or restores animations. It writes the opposite of the value the
 * row was built with, then redraws the Aparência page so the row shows the new choice.
 */
public final class AnimationToggleListener implements ActionCallback {
    public final MainActivity activity;
    public final boolean animationsReduced;
    public final DiagnosticsState state;
    public final ScrollView scrollView;
    public final LinearLayout layout;
    public final List buttons;
    public final List menuButtons;
    public final Dialog dialog;

    public AnimationToggleListener(MainActivity activity, boolean animationsReduced, DiagnosticsState state, ScrollView scrollView,
            LinearLayout layout, List buttons, List menuButtons, Dialog dialog) {
        this.activity = activity;
        this.animationsReduced = animationsReduced;
        this.state = state;
        this.scrollView = scrollView;
        this.layout = layout;
        this.buttons = buttons;
        this.menuButtons = menuButtons;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        boolean reduced = !this.animationsReduced;
        activity.getSharedPrefs().edit().putBoolean("reduced_animations", reduced).apply();
        Toast.makeText(activity, reduced ? "Animações reduzidas" : "Animações ativadas", Toast.LENGTH_SHORT).show();
        // Page 4 is Aparência, the page this row belongs to.
        MainActivity.showMenuPage(4, this.state, this.dialog, this.layout, this.scrollView, this.buttons, this.menuButtons, activity);
        return Unit.INSTANCE;
    }
}
