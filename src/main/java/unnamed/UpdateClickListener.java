package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import online.evsaza.tv.MainActivity;

/**
 * "Atualizar agora" in the prompt of the automatic update check opens the update dialog, where the
 * download runs. Made with a downloaded file, it is the dialog's "Instalar atualização" button,
 * which opens the installer again.
 */
public final class UpdateClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final MainActivity activity;
    public final File file;
    public final TextView statusView;

    public UpdateClickListener(MainActivity activity) {
        this(activity, null, null);
    }

    public UpdateClickListener(MainActivity activity, File file, TextView statusView) {
        this.activity = activity;
        this.file = file;
        this.statusView = statusView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.showUpdateDialog(null);
    }

    @Override
    public final void onClick(View view) {
        UpdateReadyTask.install(this.activity, this.file, this.statusView);
    }
}
