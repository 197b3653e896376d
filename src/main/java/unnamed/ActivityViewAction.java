package unnamed;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

/**
 * "Limpar histórico" in the diagnostics report (kind 4): empties the diagnostic log, in memory and
 * on disk, and shows the report again without it.
 */
public final class ActivityViewAction implements ActionCallback {
    public final int kind;
    public final MainActivity activity;
    public final TextView reportText;

    public ActivityViewAction(MainActivity activity, TextView reportText, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.reportText = reportText;
    }

    @Override
    public final Object invoke() {
        // Same lock order as addLogEntry: diagnosticsLock, then the list.
        synchronized (activity.diagnosticsLock) {
            List entries = activity.diagnosticEntries;
            synchronized (entries) {
                entries.clear();
            }
            activity.writeDiagnosticsLog();
        }
        int score = activity.getSharedPreferences("smart_diagnostics", Context.MODE_PRIVATE).getInt("last_health_score", -1);
        this.reportText.setText(activity.buildDiagnosticSummary(score));
        Toast.makeText(activity, "Histórico de diagnóstico limpo", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
