// Stands for the subtitle parser's text emphasis (mark shape, fill and position) that a TTML style carries (nothing here reads it yet).
package unnamed;

public final class TextDecoration {
}
