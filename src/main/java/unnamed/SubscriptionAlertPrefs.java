/*
 * Formats subscription timing as display text and records alert state in SharedPreferences under
 * fixed keys. Every time argument is in epoch seconds and is multiplied by 1000 before use.
 * dismiss and markShown work as a pair: a snooze entry lasts until markShown records a last-shown
 * key and removes it.
 */
package unnamed;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class SubscriptionAlertPrefs {

    public final SharedPreferences prefs;

    public SubscriptionAlertPrefs(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    // Midnight, in the given zone, of the day holding the given epoch seconds; returned in millis.
    public static final long startOfDay(TimeZone timeZone, long epochSeconds) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(epochSeconds * 1000);
        // Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the time is
        // cut back to the start of the day in that zone.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    public static String formatDateTime(long j) {
        // The output uses a fixed pt-BR locale and the America/Bahia zone, whatever the device
        // settings are.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy 'às' HH:mm", new Locale("pt", "BR"));
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("America/Bahia"));
        return simpleDateFormat.format(new Date(j * 1000));
    }

    // True when the span from start to end lasts between one second and six hours.
    public static boolean isShortPlan(AppRouter appRouter) {
        long j = appRouter.createdAt;
        if (j > 0) {
            long j2 = appRouter.expiresAt;
            // The bound 21601 makes exactly 21600 s (six hours) count. A span of 3600 s counts,
            // 21601 s does not, and a createdAt of 0 or less never counts.
            if (1 <= j2 - j && j2 - j < 21601) {
                return true;
            }
        }
        return false;
    }

    public static String remainingTime(AppRouter appRouter) {
        long j = appRouter.expiresAt;
        if (j <= 0) {
            return "Não informado";
        }
        // Remaining seconds are measured against the router's currentTime, not the device clock.
        long j2 = j - appRouter.currentTime;
        if (j2 <= 0) {
            // Once time has run out, trials and short plans read "Encerrado" and all other plans
            // read "Vencido".
            return (appRouter.trial || isShortPlan(appRouter)) ? "Encerrado" : "Vencido";
        }
        // For example, 100000 s left is 1 day plus 13600 s, which is 3 hours and 46 minutes,
        // giving "1 dia e 3 horas".
        long j3 = j2 / 86400;
        long j4 = j2 % 86400;
        long j5 = 3600;
        long j6 = j4 / j5;
        long j7 = (j4 % j5) / 60;
        // Only the largest unit, or the largest two when it equals 1, is shown. For example, 2
        // days and 5 hours shows "2 dias", and 90 minutes shows "1 hora e 30 minutos".
        if (j3 > 1) {
            return j3 + " dias";
        } else if (j3 == 1) {
            return "1 dia e " + j6 + " horas";
        } else if (j6 > 1) {
            return j6 + " horas";
        } else if (j6 == 1) {
            return "1 hora e " + j7 + " minutos";
        } else {
            return j7 + " minutos";
        }
    }

    public static String formatDate(long j) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // UTC with a fixed US locale gives a year-month-day string that does not depend on the
        // device.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(new Date(j * 1000));
    }

    // Plan alerts keyed "plan-1-..." are snoozed for six hours; others are marked as shown.
    public final void dismiss(AlertEvent alertEvent) {
        String str = alertEvent.key;
        if (alertEvent.type == AlertType.PLAN && str.startsWith("plan-1-")) {
            // The snooze deadline is stored in milliseconds on the device clock (21600000 ms is
            // six hours), unlike the second-based inputs elsewhere in this class.
            this.prefs.edit().putString("subscription_snoozed_alert_key", str).putLong("subscription_snoozed_until", System.currentTimeMillis() + 21600000).apply();
        } else {
            markShown(alertEvent);
        }
    }

    public final void markShown(AlertEvent alertEvent) {
        // Storing the shown key also removes both snooze entries, so any earlier snooze is
        // dropped.
        this.prefs.edit().putString("subscription_last_alert_key", alertEvent.key).remove("subscription_snoozed_alert_key").remove("subscription_snoozed_until").apply();
    }
}
