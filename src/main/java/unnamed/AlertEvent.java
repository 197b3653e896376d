package unnamed;

/**
 * A subscription alert to show on the home screen. key names the alert for the shown and snooze
 * records in SubscriptionAlertPrefs.
 */
public final class AlertEvent {
    public final AlertType type;
    public final String title;
    public final String message;
    public final String key;

    public AlertEvent(AlertType type, String title, String message, String key) {
        this.type = type;
        this.title = title;
        this.message = message;
        this.key = key;
    }
}
