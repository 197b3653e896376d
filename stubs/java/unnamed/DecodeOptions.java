// Stands for the image loader's decoder options.
package unnamed;

public final class DecodeOptions {
    // With TRUE, a decoded bitmap may be moved to a hardware bitmap (API 26 and above).
    public static final l70 ALLOW_HARDWARE_CONFIG = l70.a(Boolean.FALSE, "unnamed.DecodeOptions.AllowHardwareConfig");
}
