// Stand-in for a Kotlin string template under the name VoiceRecognitionListener uses; Helpers does the work.
package unnamed;

public final class StringConcat {

    public static String intWithPrefix(int value, String prefix) {
        return Helpers.appendInt(value, prefix);
    }
}
