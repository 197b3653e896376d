package unnamed;

import android.widget.TextView;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

/** "Atualizar resumo" in the diagnostics report: builds the report again from the current log. */
public final class ReportRefreshAction implements ActionCallback {
    public final MainActivity activity;
    public final TextView reportText;
    // The health score stored when the dialog opened, -1 when none.
    public final int score;

    public ReportRefreshAction(MainActivity activity, TextView reportText, int score) {
        this.activity = activity;
        this.reportText = reportText;
        this.score = score;
    }

    @Override
    public final Object invoke() {
        this.reportText.setText(this.activity.buildDiagnosticSummary(this.score));
        return Unit.INSTANCE;
    }
}
