package unnamed;

import android.os.SystemClock;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

/** Logs the end of a full search-index build with the number of entries it indexed. */
public final class CatalogDoneCallback implements Callback {
    public final MainActivity activity;
    // SystemClock.elapsedRealtime() when the build was started.
    public final long startedAt;

    public CatalogDoneCallback(MainActivity activity, long startedAt) {
        this.activity = activity;
        this.startedAt = startedAt;
    }

    @Override
    public final Object invoke(Object total) {
        this.activity.addLogEntry("INDICE_COMPLETO", SystemClock.elapsedRealtime() - this.startedAt,
                Helpers.appendInt(((Integer) total).intValue(), "itens="));
        return Unit.INSTANCE;
    }
}
