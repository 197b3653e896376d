package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Keeps tint and typeface state for an auto-sizing text view. Tint states for each compound
 * drawable position are applied against the view's current drawable state. createTintState builds
 * one from a DrawableManager tint list, or returns null when there is none. updateTypeface reads
 * style and font attributes from a wrapped TypedArray. It tries a font resource first, then the
 * attribute as a family-name string, and otherwise one of the generic typefaces.
 */
public final class TextViewTintHelper {
    public TintState drawableLeftTint;
    public TintState drawableTopTint;
    public TintState drawableRightTint;
    public TintState drawableBottomTint;
    public TintState drawableStartTint;
    public TintState drawableEndTint;
    public Typeface fontTypeface;
    /**
     * Set when getFont returned null with a callback supplied; cleared when a generic typeface
     * attribute is read.
     */
    public boolean asyncFontPending;
    /**
     * Style passed to every font lookup; taken from attribute 2 and kept unchanged when that
     * attribute is absent.
     */
    public int style = 0;
    public final AutoSizeTextView view;
    public final AutoSizeHelper autoSizeHelper;

    public TextViewTintHelper(AutoSizeTextView dashPlayerView) {
        this.view = dashPlayerView;
        this.autoSizeHelper = new AutoSizeHelper(dashPlayerView);
    }

    public static TintState createTintState(Context context, DrawableManager drawableManager, int resId) {
        ColorStateList tintList;
        // No tint list for resId gives null, which applyDrawableTint treats as leaving that
        // position untinted.
        if ((tintList = drawableManager.getTintList(context, resId)) == null) {
            return null;
        }
        TintState tintState = new TintState();
        tintState.hasTintList = true;
        tintState.tintList = tintList;
        return tintState;
    }

    public final void applyDrawableTint(Drawable drawable, TintState tintState) {
        if (drawable == null || tintState == null) {
            return;
        }
        DrawableManager.tintDrawable(drawable, tintState, this.view.getDrawableState());
    }

    public final void applyCompoundDrawablesTints() {
        TextView textView = this.view;
        // Absolute drawables are left, top, right and bottom in array order; the relative array
        // below has start at 0 and end at 2, and only those two are tinted.
        if (this.drawableLeftTint != null || this.drawableTopTint != null || this.drawableRightTint != null || this.drawableBottomTint != null) {
            Drawable[] compoundDrawables = textView.getCompoundDrawables();
            applyDrawableTint(compoundDrawables[0], this.drawableLeftTint);
            applyDrawableTint(compoundDrawables[1], this.drawableTopTint);
            applyDrawableTint(compoundDrawables[2], this.drawableRightTint);
            applyDrawableTint(compoundDrawables[3], this.drawableBottomTint);
        }
        if (this.drawableStartTint == null && this.drawableEndTint == null) {
            return;
        }
        Drawable[] compoundDrawablesRelative = textView.getCompoundDrawablesRelative();
        applyDrawableTint(compoundDrawablesRelative[0], this.drawableStartTint);
        applyDrawableTint(compoundDrawablesRelative[2], this.drawableEndTint);
    }

    public final void updateTypeface(Context context, ObjectPool attributes) {
        Typeface typeface;
        TypedArray typedArray = (TypedArray) attributes.typedArray;
        this.style = typedArray.getInt(2, this.style);
        boolean hasFontFamily = typedArray.hasValue(10);
        TextView textView = this.view;
        if (hasFontFamily || typedArray.hasValue(11)) {
            this.fontTypeface = null;
            // When both font attributes are present, index 11 wins.
            int fontIndex = typedArray.hasValue(11) ? 11 : 10;
            // Restricted contexts skip the resource lookup and go straight to the string fallback.
            if (!context.isRestricted()) {
                ServerPolicyStore fontCallback = new ServerPolicyStore(this, new WeakReference<>(textView), 1);
                try {
                    typeface = attributes.getFont(fontIndex, this.style, fontCallback);
                    this.fontTypeface = typeface;
                    this.asyncFontPending = typeface == null;
                } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                }
            }
            // Reached after a failed or restricted lookup or a pending one; the attribute's raw
            // string is then tried as a family name for Typeface.create.
            if (this.fontTypeface == null) {
                String string = typedArray.getString(fontIndex);
                if (string != null) {
                    this.fontTypeface = Typeface.create(string, this.style);
                }
            }
            // Font attributes take priority, so the generic typeface attribute is not read when
            // either is present.
            return;
        }
        if (typedArray.hasValue(1)) {
            this.asyncFontPending = false;
            int typefaceIndex = typedArray.getInt(1, 1);
            // A missing value defaults to 1, giving sans-serif; any value other than 1, 2 or 3
            // returns with fontTypeface left as it was.
            if (typefaceIndex == 1) {
                typeface = Typeface.SANS_SERIF;
            } else if (typefaceIndex == 2) {
                typeface = Typeface.SERIF;
            } else {
                if (typefaceIndex != 3) {
                    return;
                }
                typeface = Typeface.MONOSPACE;
            }
            this.fontTypeface = typeface;
        }
    }
}
