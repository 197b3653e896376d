/*
 * Static one-line helpers over platform calls: fetching the named sRGB ColorSpace, setting uniform
 * or preset text auto-sizing on an AutoSizeTextView, and setting or clearing the color space and
 * config fields of a BitmapFactory.Options.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class ColorSpaceHelper {
    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    /**
     * Both auto-size helpers pass 0 as the final argument, so callers cannot choose that value.
     */
    public static void setAutoSizeUniform(AutoSizeTextView view, int minTextSize, int maxTextSize, int granularity) {
        view.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, granularity, 0);
    }

    public static void setAutoSizePresetSizes(AutoSizeTextView view, int[] presetSizes) {
        view.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, 0);
    }

    /**
     * Clearing inPreferredColorSpace and the out fields lets a reused Options object start without
     * values left from an earlier decode.
     */
    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
