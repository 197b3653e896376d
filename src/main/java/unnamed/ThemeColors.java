/*
 * Holds base, highlight and border colors, deriving a lighter highlight when the given one equals
 * the base.
 */
package unnamed;

import android.graphics.Color;

public final class ThemeColors {
  public final int baseColor;
  public final int highlightColor;
  public final int borderColor;

  public ThemeColors(int base, int highlight, int border) {
    this.baseColor = base;
    if (highlight == base) {
      // Derive the highlight by blending every channel, alpha included, 15% toward 255.
      int r = Color.red(base);
      int g = Color.green(base);
      int b = Color.blue(base);
      int a = Color.alpha(base);

      // Each channel becomes c*0.85 + 38.25, truncated: 0 gives 38, 100 gives 123, and 255 stays
      // 255.
      int rhigh = (int) (r * 0.85f + 255 * 0.15f);
      int ghigh = (int) (g * 0.85f + 255 * 0.15f);
      int bhigh = (int) (b * 0.85f + 255 * 0.15f);
      int ahigh = (int) (a * 0.85f + 255 * 0.15f);

      highlight = Color.argb(ahigh, rhigh, ghigh, bhigh);
    }
    this.highlightColor = highlight;
    this.borderColor = border;
  }
}
