/*
 * ContentObserver for one content URI that calls the SettingsManager's refresh on every change and
 * ignores the selfChange flag. The handler passed to super decides which thread onChange runs on.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public final SettingsManager manager;
    public final ContentResolver resolver;
    public final Uri uri;

    public SettingsObserver(SettingsManager settingsManager, Handler handler, ContentResolver contentResolver, Uri uri) {
        super(handler);
        this.manager = settingsManager;
        this.resolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean z) {
        this.manager.refresh();
    }
}
