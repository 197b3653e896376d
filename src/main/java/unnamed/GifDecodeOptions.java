/*
 * Holds two memory-only Glide options keyed by their Glide names: the GIF decode format,
 * defaulting to DecodeFormat.DEFAULT, and animation disabling, defaulting to false.
 */
package unnamed;

public abstract class GifDecodeOptions {
    public static final Option DECODE_FORMAT = Option.memory(
        DecodeFormat.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat"
    );
    public static final Option DISABLE_ANIMATION = Option.memory(
        Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation"
    );
    public GifDecodeOptions() {
    }
}
