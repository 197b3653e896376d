/*
 * Serves as a small command whose context and code mean different things on each path. invoke
 * treats the context as the main activity and turns the code into a diagnostic summary. It writes
 * that summary to a timestamped text file and offers the file through the system share chooser.
 * select passes the code to a PlaybackSink, as a timeline update when kind is 0 and as an item
 * transition otherwise.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import online.evsaza.tv.MainActivity;

public final class ShareDiagnosticTask implements ItemSelector, ActionCallback {
    public final int kind;
    public final Object context;
    public final int code;

    /**
     * The type expected in context depends on the path: invoke needs the activity, and select
     * needs a TimelineHolder or a MediaUrlEncoder.
     */
    public ShareDiagnosticTask(int code, int kind, Object context) {
        this.kind = kind;
        this.context = context;
        this.code = code;
    }

    // Writes the diagnostic report to a file and offers it through the share chooser
    @Override
    public Object invoke() {
        MainActivity self2 = (MainActivity) this.context;
        String message = self2.buildDiagnosticSummary(this.code);
        // getExternalFilesDir returns null when external storage is not available, so the report
        // then goes to internal storage.
        File reportsDir = self2.getExternalFilesDir(null);
        if (reportsDir == null) {
            reportsDir = self2.getFilesDir();
        }
        File reportsDir2 = new File(reportsDir, "relatorios");
        // Creates the subfolder if it is missing; a folder that already exists is left as it is.
        reportsDir2.mkdirs();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String timestamp = sdf.format(new Date());

        File reportFile = new File(reportsDir2, StringHelper.concat("AuroraStream_Diagnostico_", timestamp, ".txt"));
        FileIO.write(reportFile, TextUtils2.encode(message));

        try {
            // FileProvider requires this authority to match a provider declared for the app; a
            // file outside that provider's configured paths makes getUriForFile throw, which the
            // generic catch handles.
            String authority = self2.getPackageName() + ".fileprovider";
            Uri uri = FileProvider.getUriForFile(self2, authority, reportFile);
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            String subject = "Diagnóstico Aurora Stream ".concat(self2.getAppVersion());
            shareIntent.putExtra("android.intent.extra.SUBJECT", subject);
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            // Without this grant, the app that receives the intent cannot open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(shareIntent, "Compartilhar relatório");
            self2.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            String savedPath = reportFile.getAbsolutePath();
            String fallbackMessage = "Relatório salvo em: " + savedPath;
            Toast.makeText(self2, fallbackMessage, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            String savedPath = reportFile.getAbsolutePath();
            String fallbackMessage = "Relatório salvo em: " + savedPath;
            Toast.makeText(self2, fallbackMessage, Toast.LENGTH_LONG).show();
        }

        return VoidResult.INSTANCE;
    }

    @Override
    public void select(Object delegate) {
        // When kind is 0, the context is read as a TimelineHolder; any other value reads it as the
        // media item for a transition.
        switch (this.kind) {
            case 0: {
                TimelineHolder self2 = (TimelineHolder) this.context;
                PlaybackSink listener = (PlaybackSink) delegate;
                BaseTimeline timeline = self2.timeline;
                listener.onTimelineUpdate(this.code);
                break;
            }
            default: {
                MediaUrlEncoder encoder = (MediaUrlEncoder) this.context;
                int i = this.code;
                ((PlaybackSink) delegate).onItemTransition(encoder, i);
                break;
            }
        }
    }
}
