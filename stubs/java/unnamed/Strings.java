// Stand-in for Kotlin string templates under the name some decompiled callers use; Helpers does the work.
package unnamed;

public final class Strings {

    public static String concat(String first, String second, String third) {
        return Helpers.concat3(first, second, third);
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        Helpers.appendAll(builder, first, second, third, fourth);
    }
}
