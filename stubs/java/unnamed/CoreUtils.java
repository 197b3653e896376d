// Stand-in for Kotlin runtime helpers (lateinit check, areEqual, buildList) under the name some callers use, and the
// app's search text normalization shared by the search index and the search screens.
package unnamed;

import java.text.Normalizer;
import java.util.Locale;

public final class CoreUtils {

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static FileList newListBuilder() {
        return Intrinsics.newList();
    }

    public static FileList build(FileList builder) {
        return Intrinsics.copyOf(builder);
    }

    // Accents dropped, lower case, every run of other characters one space, trimmed: "Globo News HD!" gives "globo news hd".
    public static String normalizeQuery(String text) {
        String plain = SearchIndexCache.DIACRITICS_PATTERN.replaceAll2(Normalizer.normalize(text, Normalizer.Form.NFD), "");
        String words = SearchIndexCache.NON_ALPHANUMERIC_PATTERN.replaceAll2(plain.toLowerCase(Locale.ROOT), " ");
        return StringUtils.trim(SearchIndexCache.WHITESPACE_PATTERN.replaceAll2(words, " ")).toString();
    }

    public static String normalize(String text) {
        return normalizeQuery(text);
    }
}
