/*
 * An action callback for a menu dialog, where kind picks the action. Most kinds dismiss the dialog
 * and open another screen on MainActivity: login, a diagnostics report, the update dialog or exit.
 * Kind 1 and the default case open the parental PIN dialog over the current dialog without
 * dismissing it. Kind 3 builds and shows a full system diagnostics dialog in code.
 */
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
        int currentKind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (currentKind) {
            case 0:
                dialog.dismiss();
                mainActivity.showLogin();
                return UnitValue.INSTANCE;
            case 1:
                // The menu dialog stays open and is passed along with true. The default case makes
                // the same call with false.
                mainActivity.showParentalPinDialog(dialog, true);
                return UnitValue.INSTANCE;
            case 2:
                dialog.dismiss();
                mainActivity.showDiagnosticsReport(3);
                return UnitValue.INSTANCE;
            case 3:
                dialog.dismiss();
                // The new dialog is a rounded card holding a title, a subtitle, a status line, a
                // progress bar, a scrolling report and a row of three buttons.
                final MainActivity hostActivity = this.activity;
                final Dialog diagnosticsDialog = new Dialog(hostActivity);
                LinearLayout root = new LinearLayout(hostActivity);
                root.setOrientation(LinearLayout.VERTICAL);
                root.setPadding(hostActivity.dpToPx(28), hostActivity.dpToPx(22), hostActivity.dpToPx(28), hostActivity.dpToPx(22));
                GradientDrawable rootBackground = new GradientDrawable();
                Helpers.applyCornerAndColor(rootBackground, hostActivity.dpToPx(20), 2, 6, 15);
                rootBackground.setStroke(hostActivity.dpToPx(2), Color.rgb(0, 123, 255));
                root.setBackground(rootBackground);

                TextView title = new TextView(hostActivity);
                title.setText("Diagnóstico de sistema");
                title.setTextColor(Color.WHITE);
                title.setTextSize(24.0f);
                TextView subtitle = new TextView(hostActivity);
                subtitle.setText("Dispositivo • Memória • Armazenamento • Cache • Aplicativo");
                subtitle.setTextColor(Color.rgb(25, 200, 255));
                subtitle.setTextSize(13.0f);
                subtitle.setPadding(0, hostActivity.dpToPx(2), 0, hostActivity.dpToPx(14));
                // status, progress and reportView are passed to the button actions below, so those
                // actions can change them while the dialog is open.
                final TextView status = new TextView(hostActivity);
                status.setText("Pronto para iniciar");
                status.setTextColor(Color.rgb(169, 184, 204));
                status.setTextSize(12.0f);
                status.setPadding(hostActivity.dpToPx(4), 0, hostActivity.dpToPx(4), hostActivity.dpToPx(5));
                final ProgressBar progress = new ProgressBar(hostActivity, null, android.R.attr.progressBarStyleHorizontal);
                // The progress range is 0 to 100, and it starts empty.
                progress.setMax(100);
                progress.setProgress(0);
                progress.setPadding(0, 0, 0, hostActivity.dpToPx(10));
                final TextView reportView = new TextView(hostActivity);
                reportView.setTextColor(Color.rgb(247, 250, 255));
                reportView.setTextSize(14.0f);
                reportView.setPadding(hostActivity.dpToPx(16), hostActivity.dpToPx(14), hostActivity.dpToPx(16), hostActivity.dpToPx(14));
                reportView.setText(
                        "Este diagnóstico verifica o dispositivo, a memória disponível, o armazenamento, o cache técnico e o funcionamento interno do aplicativo.\n\nSelecione EXECUTAR DIAGNÓSTICO.");
                GradientDrawable reportBackground = new GradientDrawable();
                Helpers.applyCornerAndColor(reportBackground, hostActivity.dpToPx(14), 7, 20, 38);
                reportBackground.setStroke(hostActivity.dpToPx(1), Color.rgb(34, 95, 168));
                reportView.setBackground(reportBackground);
                ScrollView scroller = new ScrollView(hostActivity);
                scroller.setVerticalScrollBarEnabled(false);
                // The report sits inside a ScrollView, so long output can scroll within the
                // weighted area the scroller gets below.
                scroller.addView(reportView);

                LinearLayout actions = new LinearLayout(hostActivity);
                actions.setOrientation(LinearLayout.HORIZONTAL);
                actions.setGravity(Gravity.END);
                actions.setPadding(0, hostActivity.dpToPx(14), 0, 0);
                // The button held in copy is labeled "Limpar relatório", and its action gets the
                // progress bar, status and report views.
                Button copy = MainActivity.createActionButton(hostActivity, "Limpar relatório", Color.rgb(112, 36, 36),
                        Color.rgb(190, 48, 48),
                        new PlayerActionTask(hostActivity, progress, status, reportView, 3));
                // The execute button goes into a PatternWrapper because its own action,
                // DeferredAction, is built before the button exists and reaches it later through
                // execute.pattern.
                final PatternWrapper execute = new PatternWrapper();
                execute.pattern = MainActivity.createActionButton(hostActivity, "Executar diagnóstico",
                        Color.rgb(6, 59, 120), Color.rgb(0, 123, 255),
                        new DeferredAction(execute, copy, progress, status, reportView, hostActivity, 1));
                Button close = MainActivity.createActionButton(hostActivity, "Fechar",
                        Color.rgb(11, 28, 52), Color.rgb(34, 95, 168),
                        new DismissDialogAction(diagnosticsDialog, 2));
                Object executeButton = execute.pattern;
                // If the wrapper holds null, this fails through throwUninitialized.
                if (executeButton == null) {
                    RuntimeSupport.throwUninitialized("execute");
                    throw null;
                }
                // The buttons appear in the order copy, execute, close. Each has width 0 with
                // weight 1, so they share the row equally, plus a height of 52 dp and an 8 dp
                // start margin.
                for (Button button : ArrayUtils.listOf(new Button[] { copy, (Button) executeButton, close })) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, hostActivity.dpToPx(52), 1.0f);
                    lp.setMarginStart(hostActivity.dpToPx(8));
                    actions.addView(button, lp);
                }

                root.addView(title);
                root.addView(subtitle);
                root.addView(status);
                // -1 is MATCH_PARENT, so the progress bar spans the full width at a height of 18
                // dp.
                root.addView(progress, new LinearLayout.LayoutParams(-1, hostActivity.dpToPx(18)));
                // Height 0 with weight 1 lets the scroller take the vertical space left after the
                // other rows.
                root.addView(scroller, new LinearLayout.LayoutParams(-1, 0, 1.0f));
                root.addView(actions);
                diagnosticsDialog.setContentView(root);
                Window window = diagnosticsDialog.getWindow();
                if (window != null) {
                    // A fully transparent window background lets the rounded card corners show
                    // instead of the default dialog frame.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }

                // Both listeners are set before show so they apply to this first showing. The show
                // listener also gets the execute wrapper.
                diagnosticsDialog.setOnShowListener(new DialogSizeListener(diagnosticsDialog, hostActivity, execute, 1));
                diagnosticsDialog.setOnDismissListener(new DialogDismissListener2(hostActivity, 2));
                diagnosticsDialog.show();

                return UnitValue.INSTANCE;
            case 4:
                dialog.dismiss();
                // Same as kind 2, but passes 5 to showDiagnosticsReport instead of 3.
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
     * Fills the same fields as the other constructor, with the activity and dialog arguments in
     * the opposite order.
     */
    public OptionClickListener(MainActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }
}
