package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import online.evsaza.tv.MainActivity;

/**
 * Runs one menu action chosen by kind. Most kinds dismiss the current dialog before opening the
 * next screen. Kind 1 and the default pass the dialog on without dismissing it.
 */
public final class OptionClickListener implements ActionCallback {
    public final Dialog dialog;
    public final MainActivity activity;
    public final int kind;

    public OptionClickListener(Dialog dialog, MainActivity activity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                dialog.dismiss();
                mainActivity.showLogin();
                return UnitValue.INSTANCE;
            case 1:
                mainActivity.showParentalPinDialog(dialog, true);
                return UnitValue.INSTANCE;
            case 2:
                dialog.dismiss();
                mainActivity.showDiagnosticsReport(3);
                return UnitValue.INSTANCE;
            case 3:
                // Kind 3 builds the system diagnostics dialog here rather than delegating to the
                // activity.
                dialog.dismiss();
                final MainActivity mainActivity2 = this.activity;
                final Dialog dialog0 = new Dialog(mainActivity2);
                LinearLayout root = new LinearLayout(mainActivity2);
                root.setOrientation(LinearLayout.VERTICAL);
                root.setPadding(mainActivity2.dpToPx(28), mainActivity2.dpToPx(22), mainActivity2.dpToPx(28), mainActivity2.dpToPx(22));
                GradientDrawable gradientDrawable = new GradientDrawable();
                Helpers.applyCornerAndColor(gradientDrawable, mainActivity2.dpToPx(20), 2, 6, 15);
                gradientDrawable.setStroke(mainActivity2.dpToPx(2), Color.rgb(0, 123, 255));
                root.setBackground(gradientDrawable);

                TextView title = new TextView(mainActivity2);
                title.setText("Diagnóstico de sistema");
                title.setTextColor(Color.WHITE);
                title.setTextSize(24.0f);
                TextView subtitle = new TextView(mainActivity2);
                subtitle.setText("Dispositivo • Memória • Armazenamento • Cache • Aplicativo");
                subtitle.setTextColor(Color.rgb(25, 200, 255));
                subtitle.setTextSize(13.0f);
                subtitle.setPadding(0, mainActivity2.dpToPx(2), 0, mainActivity2.dpToPx(14));
                final TextView status = new TextView(mainActivity2);
                status.setText("Pronto para iniciar");
                status.setTextColor(Color.rgb(169, 184, 204));
                status.setTextSize(12.0f);
                status.setPadding(mainActivity2.dpToPx(4), 0, mainActivity2.dpToPx(4), mainActivity2.dpToPx(5));
                // The horizontal style with max 100 lets progress values from 0 to 100 show as a
                // filled bar.
                final ProgressBar progress = new ProgressBar(mainActivity2, null, android.R.attr.progressBarStyleHorizontal);
                progress.setMax(100);
                progress.setProgress(0);
                progress.setPadding(0, 0, 0, mainActivity2.dpToPx(10));
                final TextView reportView = new TextView(mainActivity2);
                reportView.setTextColor(Color.rgb(247, 250, 255));
                reportView.setTextSize(14.0f);
                reportView.setPadding(mainActivity2.dpToPx(16), mainActivity2.dpToPx(14), mainActivity2.dpToPx(16), mainActivity2.dpToPx(14));
                reportView.setText(
                        "Este diagnóstico verifica o dispositivo, a memória disponível, o armazenamento, o cache técnico e o funcionamento interno do aplicativo.\n\nSelecione EXECUTAR DIAGNÓSTICO.");
                GradientDrawable gradientDrawable2 = new GradientDrawable();
                Helpers.applyCornerAndColor(gradientDrawable2, mainActivity2.dpToPx(14), 7, 20, 38);
                gradientDrawable2.setStroke(mainActivity2.dpToPx(1), Color.rgb(34, 95, 168));
                reportView.setBackground(gradientDrawable2);
                ScrollView scroller = new ScrollView(mainActivity2);
                scroller.setVerticalScrollBarEnabled(false);
                scroller.addView(reportView);

                LinearLayout actions = new LinearLayout(mainActivity2);
                actions.setOrientation(LinearLayout.HORIZONTAL);
                actions.setGravity(Gravity.END);
                actions.setPadding(0, mainActivity2.dpToPx(14), 0, 0);
                Button copy = MainActivity.createActionButton(mainActivity2, "Limpar relatório", Color.rgb(112, 36, 36),
                        Color.rgb(190, 48, 48),
                        new PlayerActionTask(mainActivity2, progress, status, reportView, 3));
                // The execute button is stored in a holder because DeferredAction is created in
                // the same call that creates the button. The action reads the button from the
                // holder later, after it exists.
                final PatternWrapper execute = new PatternWrapper();
                execute.pattern = MainActivity.createActionButton(mainActivity2, "Executar diagnóstico",
                        Color.rgb(6, 59, 120), Color.rgb(0, 123, 255),
                        new DeferredAction(execute, copy, progress, status, reportView, mainActivity2, 1));
                Button close = MainActivity.createActionButton(mainActivity2, "Fechar",
                        Color.rgb(11, 28, 52), Color.rgb(34, 95, 168),
                        new DismissDialogAction(dialog0, 2));
                Object executeButton = execute.pattern;
                // The holder is filled just above, so this check fails only if createActionButton
                // returned null.
                if (executeButton == null) {
                    RuntimeSupport.throwUninitialized("execute");
                    throw null;
                }
                // Width 0 with weight 1 splits the row equally among the three buttons. Each
                // button is 52 dp tall with an 8 dp start margin.
                for (Button button : (List<Button>) ArrayUtils.listOf(new Button[] { copy, (Button) executeButton, close })) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, mainActivity2.dpToPx(52), 1.0f);
                    lp.setMarginStart(mainActivity2.dpToPx(8));
                    actions.addView(button, lp);
                }

                root.addView(title);
                root.addView(subtitle);
                root.addView(status);
                root.addView(progress, new LinearLayout.LayoutParams(-1, mainActivity2.dpToPx(18)));
                // Height 0 with weight 1 lets the scroller take the space left over, so a long
                // report scrolls while the buttons stay visible.
                root.addView(scroller, new LinearLayout.LayoutParams(-1, 0, 1.0f));
                root.addView(actions);
                dialog0.setContentView(root);
                Window window = dialog0.getWindow();
                if (window != null) {
                    // A transparent window background lets the rounded corners of the root
                    // drawable show.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }

                // The listeners are attached before show(), so the first show and the later
                // dismiss are both caught.
                dialog0.setOnShowListener(new DialogSizeListener(dialog0, mainActivity2, execute, 1));
                dialog0.setOnDismissListener(new DialogDismissListener2(mainActivity2, 2));
                dialog0.show();

                return UnitValue.INSTANCE;
            case 4:
                dialog.dismiss();
                mainActivity.showDiagnosticsReport(5);
                return UnitValue.INSTANCE;
            case 5:
                dialog.dismiss();
                mainActivity.showUpdateDialog(5);
                return UnitValue.INSTANCE;
            case 6:
                dialog.dismiss();
                mainActivity.showExitDialog();
                return UnitValue.INSTANCE;
            default:
                mainActivity.showParentalPinDialog(dialog, false);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Same fields as the other constructor; only the argument order differs.
     */
    public OptionClickListener(MainActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }
}
