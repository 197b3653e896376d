package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows a programme time (epoch milliseconds) as "HH:mm" on the device clock.
 */
public final class TimeFormatter {
    public static String format(long timeMs) {
        return new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date(timeMs));
    }
}
