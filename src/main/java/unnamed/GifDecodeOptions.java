package unnamed;

/**
 * Two option keys with initial values; DISABLE_ANIMATION starts as false.
 */
public abstract class GifDecodeOptions {
    public static final l70 DECODE_FORMAT = l70.a(
        sc.f, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat"
    );
    public static final l70 DISABLE_ANIMATION = l70.a(
        Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation"
    );
    public GifDecodeOptions() {
    }
}
