package unnamed;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Local reflection helpers to access the insets applied to the content view root.
 */
public abstract class ViewInsetsReflection {
    // Access information about the insets applied to the content view.
    public static final Field ATTACH_INFO_FIELD;
    public static final Field STABLE_INSETS_FIELD;
    public static final Field CONTENT_INSETS_FIELD;

    /**
     * True only when all three fields were found and made accessible. If lookup fails partway, the
     * fields found earlier stay non-null while the later ones are null, so callers must check this
     * flag.
     */
    public static final boolean REFLECTION_AVAILABLE;

    static {
        boolean reflectionAvailable = false;
        Field attachInfo = null;
        Field stableInsets = null;
        Field contentInsets = null;
        try {
            attachInfo = View.class.getDeclaredField("mAttachInfo");
            attachInfo.setAccessible(true);
            // The nested class is looked up by its binary name, with $.
            Class<?> attachInfoClass = Class.forName("android.view.View$AttachInfo");
            stableInsets = attachInfoClass.getDeclaredField("mStableInsets");
            stableInsets.setAccessible(true);
            contentInsets = attachInfoClass.getDeclaredField("mContentInsets");
            contentInsets.setAccessible(true);
            reflectionAvailable = true;
        } catch (ReflectiveOperationException exception) {
            // Intentionally ignore reflective access exceptions.
            exception.getMessage();
        }
        ATTACH_INFO_FIELD = attachInfo;
        STABLE_INSETS_FIELD = stableInsets;
        CONTENT_INSETS_FIELD = contentInsets;
        REFLECTION_AVAILABLE = reflectionAvailable;
    }
}
