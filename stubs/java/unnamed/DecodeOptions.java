// Stands for the image loader's decoder options.
package unnamed;

public final class DecodeOptions {
    // With TRUE, a decoded bitmap may be moved to a hardware bitmap (API 26 and above).
    public static final Option ALLOW_HARDWARE_CONFIG = Option.memory(Boolean.FALSE, "unnamed.DecodeOptions.AllowHardwareConfig");
}
