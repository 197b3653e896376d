package unnamed;

import android.os.SystemClock;

import java.util.LinkedHashMap;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

/**
 * kind 0 and 2 log errors by exception class name, 1 logs a disk item count, other kinds test a
 * channel's stored timestamp; startRender is a start time for logging and the reference time for
 * the test.
 */
public final class IndexLogger implements Callback {
    public final Object context;
    public final int kind;
    public final long startRender;

    public IndexLogger(int i, long j, Object obj) {
        this.kind = i;
        this.context = obj;
        this.startRender = j;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        long j = this.startRender;
        Object obj2 = this.context;
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj2;
                Throwable th = (Throwable) obj;
                mainActivity.addLogEntry("INDICE_COMPLETO_ERRO", SystemClock.elapsedRealtime() - j, th.getClass().getSimpleName());
                return Unit.INSTANCE;
            case 1:
                MainActivity mainActivity2 = (MainActivity) obj2;
                int intValue = ((Integer) obj).intValue();
                mainActivity2.addLogEntry("INDICE_DISCO", SystemClock.elapsedRealtime() - j, Helpers.appendInt(intValue, "itens="));
                return Unit.INSTANCE;
            case 2:
                MainActivity mainActivity3 = (MainActivity) obj2;
                Throwable th2 = (Throwable) obj;
                mainActivity3.addLogEntry("INDICE_DISCO_ERRO", SystemClock.elapsedRealtime() - j, th2.getClass().getSimpleName());
                return Unit.INSTANCE;
            default:
                LinkedHashMap linkedHashMap = (LinkedHashMap) obj2;
                LiveChannel liveChannel = (LiveChannel) obj;
                // A channel with no stored entry counts as 0 and yields FALSE. 604800000 ms is 7 ×
                // 24 × 3600 × 1000; e.g. reference 1,000,000,000 and stored 500,000,000 differ by
                // 500,000,000, so TRUE.
                Long l = (Long) linkedHashMap.get(liveChannel.streamId);
                long longValue = l != null ? l.longValue() : 0L;
                // Timestamps in the future are clamped to the reference time
                if (longValue <= 0) {
                    // Zero or negative stays 0, which the test below treats as FALSE.
                    longValue = 0;
                } else if (longValue > j) {
                    longValue = j;
                }
                // True when the timestamp lies within the last seven days
                if (longValue <= 0 || j - longValue >= 604800000) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
        }
    }
}
