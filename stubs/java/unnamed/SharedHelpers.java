// Stand-in for a Kotlin string template under the name StartupDispatcher uses; Helpers does the work.
package unnamed;

public final class SharedHelpers {

    public static String concat(String first, String second, String third) {
        return Helpers.concat3(first, second, third);
    }
}
