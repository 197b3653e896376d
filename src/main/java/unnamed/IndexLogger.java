/*
 * Callback whose kind picks one of four jobs. Kinds 0 and 2 log a failure's class name and kind 1
 * logs an item count, each with the time since startRender, to MainActivity, and they return Unit.
 * The default kind instead treats context as a map from stream id to stored time. It returns
 * Boolean TRUE or FALSE for whether the channel's time is recent relative to startRender.
 */
package unnamed;

import android.os.SystemClock;

import java.util.LinkedHashMap;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

public final class IndexLogger implements Callback {
    public final Object context;
    public final int kind;
    public final long startRender;

    public IndexLogger(int loggerKind, long startTime, Object target) {
        this.kind = loggerKind;
        this.context = target;
        this.startRender = startTime;
    }

    @Override
    public final Object invoke(Object input) {
        int loggerKind = this.kind;
        long startTime = this.startRender;
        Object target = this.context;
        switch (loggerKind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                Throwable indexError = (Throwable) input;
                // Only the throwable's simple class name is logged, not its message.
                mainActivity.addLogEntry("INDICE_COMPLETO_ERRO", SystemClock.elapsedRealtime() - startTime, indexError.getClass().getSimpleName());
                return Unit.INSTANCE;
            case 1:
                MainActivity diskActivity = (MainActivity) target;
                int itemCount = ((Integer) input).intValue();
                diskActivity.addLogEntry("INDICE_DISCO", SystemClock.elapsedRealtime() - startTime, Helpers.appendInt(itemCount, "itens="));
                return Unit.INSTANCE;
            case 2:
                MainActivity diskErrorActivity = (MainActivity) target;
                Throwable diskError = (Throwable) input;
                diskErrorActivity.addLogEntry("INDICE_DISCO_ERRO", SystemClock.elapsedRealtime() - startTime, diskError.getClass().getSimpleName());
                return Unit.INSTANCE;
            default:
                LinkedHashMap storedTimes = (LinkedHashMap) target;
                LiveChannel liveChannel = (LiveChannel) input;
                // A missing entry counts as 0, which always yields FALSE.
                Long stored = (Long) storedTimes.get(liveChannel.streamId);
                long storedTime = stored != null ? stored.longValue() : 0L;
                // Timestamps in the future are clamped to the reference time
                if (storedTime <= 0) {
                    storedTime = 0;
                } else if (storedTime > startTime) {
                    storedTime = startTime;
                }
                // True when the timestamp lies within the last seven days
                if (storedTime <= 0 || startTime - storedTime >= 604800000) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
        }
    }
}
