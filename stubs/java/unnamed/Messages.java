// Stands for Kotlin's string template helper: a message text followed by a value.
package unnamed;

public final class Messages {
    public static String withValue(int value, String message) {
        return message + value;
    }
}
