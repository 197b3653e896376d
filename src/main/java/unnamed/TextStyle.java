/*
 * Holds text style attributes that may each be unset, and inheritFrom fills the unset ones from an
 * ancestor style. Unset is marked by -1 for ints, null for references, a false has-flag for colors
 * and Float.MAX_VALUE for shear.
 */
package unnamed;

import android.text.Layout;

public final class TextStyle {
    public String fontFamily;
    public int fontColor;
    /**
     * A separate flag is needed because any int, including 0, is a valid color value.
     */
    public boolean hasFontColor;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    /**
     * Read together with fontSizeUnit: inheritFrom copies the size only along with the unit.
     */
    public float fontSize;
    public String styleId;
    public Layout.Alignment textAlign;
    public Layout.Alignment multiRowAlign;
    public TextDecoration rubyText;
    public String targetId;
    public String fontLanguage;
    /**
     * For this and the following ints, -1 means unset; inheritFrom takes the ancestor's value only
     * while this one is still -1.
     */
    public int linethrough = -1;
    public int underline = -1;
    public int bold = -1;
    public int italic = -1;
    public int fontSizeUnit = -1;
    public int rubyType = -1;
    public int textCombine = -1;
    public int verticalType = -1;
    // Float.MAX_VALUE marks the value as not set.
    public float shearPercentage = Float.MAX_VALUE;

    // Copies every attribute that is still unset here from the given ancestor.
    public void inheritFrom(TextStyle ancestor) {
        // A null ancestor leaves the style unchanged. styleId is the only field never copied, so
        // each style keeps its own id.
        if (ancestor != null) {
            // The color is copied only when the ancestor really has one, so an unset ancestor does
            // not mark this style as set.
            if (!this.hasFontColor && ancestor.hasFontColor) {
                int fontColor = ancestor.fontColor;
                this.fontColor = fontColor;
                this.hasFontColor = true;
            }

            // If the ancestor is also -1 the value stays -1, so copying unconditionally keeps it
            // unset.
            if (this.bold == -1) {
                this.bold = ancestor.bold;
            }

            if (this.italic == -1) {
                this.italic = ancestor.italic;
            }

            if (this.fontFamily == null) {
                String fontFamily = ancestor.fontFamily;
                if (fontFamily != null) {
                    this.fontFamily = fontFamily;
                }
            }

            if (this.linethrough == -1) {
                this.linethrough = ancestor.linethrough;
            }

            if (this.underline == -1) {
                this.underline = ancestor.underline;
            }

            if (this.textCombine == -1) {
                this.textCombine = ancestor.textCombine;
            }

            if (this.textAlign == null) {
                Layout.Alignment textAlign = ancestor.textAlign;
                if (textAlign != null) {
                    this.textAlign = textAlign;
                }
            }

            if (this.multiRowAlign == null) {
                Layout.Alignment multiRowAlign = ancestor.multiRowAlign;
                if (multiRowAlign != null) {
                    this.multiRowAlign = multiRowAlign;
                }
            }

            if (this.verticalType == -1) {
                this.verticalType = ancestor.verticalType;
            }

            // Size follows unit, so the two are never mixed from different styles. With a child
            // unit of -1 and size 0, and an ancestor with unit 1 and size 12, the child ends up
            // with 1 and 12.
            if (this.fontSizeUnit == -1) {
                this.fontSizeUnit = ancestor.fontSizeUnit;
                this.fontSize = ancestor.fontSize;
            }

            if (this.rubyText == null) {
                this.rubyText = ancestor.rubyText;
            }

            // 3.4028235E38F is Float.MAX_VALUE, the same unset marker as the field initializer.
            if (this.shearPercentage == 3.4028235E38F) {
                this.shearPercentage = ancestor.shearPercentage;
            }

            if (this.targetId == null) {
                this.targetId = ancestor.targetId;
            }

            if (this.fontLanguage == null) {
                this.fontLanguage = ancestor.fontLanguage;
            }

            if (!this.hasBackgroundColor && ancestor.hasBackgroundColor) {
                int backgroundColor = ancestor.backgroundColor;
                this.backgroundColor = backgroundColor;
                this.hasBackgroundColor = true;
            }

            // Unlike the other int fields, only a set ancestor value is copied, though an ancestor
            // -1 would leave the same result.
            if (this.rubyType == -1) {
                int pos = ancestor.rubyType;
                if (pos != -1) {
                    this.rubyType = pos;
                }
            }

        }
    }
}
