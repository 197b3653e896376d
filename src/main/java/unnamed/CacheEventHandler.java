/*
 * Bridges callback and lookup interfaces onto MainActivity: invoke forwards a log entry, while
 * find either logs a cache failure (mode 1) or fetches JSON (any other mode).
 */
package unnamed;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

public final class CacheEventHandler implements Callback2, Finder {
    public final int mode;
    public final MainActivity activity;

    @Override
    public void invoke(Object tag, Object value, Object message) {
        // Arguments must be a String, a non-null Long and a String; any other type throws
        // ClassCastException, and a null Long fails on unboxing.
        String tagText = (String) tag;
        long longValue = (Long) value;
        String messageText = (String) message;
        this.activity.addLogEntry(tagText, longValue, messageText);
    }

    @Override
    public Object find(Object key, Object argument) {
        String text = (String) key;
        switch (this.mode) {
            case 1: {
                Throwable error = (Throwable) argument;
                String message = error.getMessage();
                // Logs "operacao=<key> erro=<message>", with an empty message when the throwable
                // has none, then returns Unit.
                this.activity.addLogEntry("CACHE_MANAGER_FALHA", 0L, "operacao=" + text + " erro=" + (message == null ? "" : message));
                return Unit.INSTANCE;
            }
            default: {
                // The argument must be a non-null Integer, passed as the limit along with the key
                // text.
                int intValue = (Integer) argument;
                return this.activity.fetchJsonWithLimit(intValue, text);
            }
        }
    }

    public CacheEventHandler(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }
}
