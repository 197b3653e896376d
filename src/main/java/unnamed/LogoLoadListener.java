package unnamed;

import android.os.SystemClock;

import online.evsaza.tv.MainActivity;

/**
 * Counts one card image (logo or poster) in the diagnostic session of its section and category: a
 * shown image raises loaded and, the first time, sets firstImageMs; a failure raises failed and is
 * logged. The image itself still goes to the view.
 */
public final class LogoLoadListener implements ImageRequestListener {
    public final long startedAt;
    public final MainActivity activity;
    public final String section;
    public final String categoryId;
    public final String itemId;
    public final String itemName;

    public LogoLoadListener(long startedAt, MainActivity activity, String section, String categoryId, String itemId, String itemName) {
        this.startedAt = startedAt;
        this.activity = activity;
        this.section = section;
        this.categoryId = categoryId;
        this.itemId = itemId;
        this.itemName = itemName;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, ImageTarget target, int dataSource) {
        BannerDiagnosticSession session = session();
        if (session != null) {
            synchronized (session) {
                session.loaded++;
                if (session.firstImageMs == null) {
                    session.firstImageMs = SystemClock.elapsedRealtime() - session.startedAt;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean onLoadFailed(Exception e, Object model, ImageTarget target) {
        BannerDiagnosticSession session = session();
        if (session != null) {
            synchronized (session) {
                session.failed++;
            }
        }
        activity.addLogEntry("IMAGEM_ERRO", SystemClock.elapsedRealtime() - startedAt, section + " id=" + itemId + " " + itemName);
        return false;
    }

    public final BannerDiagnosticSession session() {
        return (BannerDiagnosticSession) activity.cacheMap.get(MainActivity.joinWithColon(section, categoryId));
    }
}
