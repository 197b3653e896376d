// Stands for AndroidX's reflective TypefaceCompat implementation, usable only when the platform's hidden FontFamily constructor is found.
package unnamed;

import java.lang.reflect.Constructor;

public final class ReflectiveImpl extends CollectionUtil {
    public static final Constructor fontFamilyCtor = findFontFamilyCtor();

    public static Constructor findFontFamilyCtor() {
        try {
            return Class.forName("android.graphics.FontFamily").getConstructor();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
