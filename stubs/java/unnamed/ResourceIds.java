// Stands for AndroidX's ResourcesCompat; DrawableManager only reads its anchor, which makes sure the class is loaded.
package unnamed;

public abstract class ResourceIds {
    public static final int anchor = 0;
}
