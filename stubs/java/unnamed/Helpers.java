// Stand-in for the compiler's shared string-template and data-class hashCode/toString helpers under the name many
// callers use; DrawableUtils (first commit) holds most of them, and this class adds the forms only these callers use.
package unnamed;

public final class Helpers extends DrawableUtils {

    public static int hashCombine(int hash, int multiplier, String value) {
        return hashCombineString(hash, multiplier, value);
    }

    public static String prefixed(int value, String prefix) {
        return appendInt(value, prefix);
    }

    public static String surround(int value, String prefix, String suffix) {
        return concatIntAndStrings(value, prefix, suffix);
    }

    public static String concatAll(String first, String second, String third) {
        return concat3(first, second, third);
    }

    public static void appendPair(StringBuilder builder, String first, String second, String third, String fourth) {
        appendAll(builder, first, second, third, fourth);
    }

    public static StringBuilder concat(String first, int second, String third, int fourth, String fifth) {
        return buildDescription(first, second, third, fourth, fifth);
    }

    public static StringBuilder startBuilder(String first, int second, String third, int fourth, String fifth) {
        return buildDescription(first, second, third, fourth, fifth);
    }

    public static StringBuilder builderOf(String first, int second, String third, int fourth, String fifth) {
        return buildDescription(first, second, third, fourth, fifth);
    }
}
