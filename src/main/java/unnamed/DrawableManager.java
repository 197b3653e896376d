/*
 * Process-wide helper that returns theme-tinted drawables and tint color lists for a fixed set of
 * appcompat-style resource ids. getDrawable first checks once that vector drawables load as the
 * platform class. It then looks for a cached ConstantState keyed by the resource's asset cookie
 * and data, and otherwise builds or loads the drawable before tinting it in tintDrawableForId.
 * Tint lists come from getTintList, which reads a per-Context sorted cache before building a list
 * from theme attributes or color resources. Both caches are WeakHashMaps keyed by Context, and
 * PorterDuff color filters are shared through a small static cache.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.WeakHashMap;

import online.sinalpremium.player.R;

public final class DrawableManager {
    /**
     * Created lazily by getInstance.
     */
    public static DrawableManager INSTANCE;
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    /**
     * Shared filters keyed by a hash of color and mode, filled by getPorterDuffColorFilter.
     */
    public static final ColorFilterCache COLOR_FILTER_CACHE = new ColorFilterCache(6);
    /**
     * Ids filtered with the theme's colorControlNormal in tintDrawableForId.
     */
    public static final int[] colorControlNormalIds = {R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
    /**
     * Ids whose tint list is the theme's colorControlNormal state list in getTintList.
     */
    public static final int[] tintControlNormalIds = {R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
    /**
     * Ids filtered with colorControlActivated in tintDrawableForId.
     */
    public static final int[] colorControlActivatedIds = {R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl_dark, R.drawable.abc_text_select_handle_middle_mtrl_dark, R.drawable.abc_text_select_handle_right_mtrl_dark, R.drawable.abc_text_select_handle_left_mtrl_light, R.drawable.abc_text_select_handle_middle_mtrl_light, R.drawable.abc_text_select_handle_right_mtrl_light};
    /**
     * Ids filtered with colorBackground in MULTIPLY mode rather than SRC_IN.
     */
    public static final int[] colorBackgroundMultiplyIds = {R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
    /**
     * Ids tinted with the abc_tint_default color list.
     */
    public static final int[] tintDefaultIds = {R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
    /**
     * Ids tinted with the abc_tint_btn_checkable color list.
     */
    public static final int[] tintCheckableIds = {R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material};
    /**
     * Per-Context tint lists stored in a PlayerController2 table of keys sorted by resource id;
     * the map is created on the first addTintListToCache.
     */
    public WeakHashMap colorStateListCache;
    /**
     * Per-Context DrawableCacheEntries mapping a 64-bit resource key to a WeakReference of a
     * ConstantState.
     */
    public final WeakHashMap drawableCache = new WeakHashMap(0);
    /**
     * Reused scratch TypedValue shared by every call to getCachedDrawable, so those calls must not
     * overlap; the path through getDrawableInternal holds the instance lock.
     */
    public TypedValue tmpTypedValue;
    /**
     * Set once the vector-drawable check in getDrawableInternal has passed; it is reset to false
     * when the check fails, so the next call checks and throws again.
     */
    public boolean vectorInitialized;

    /**
     * Builds a four-state list in this order: disabled uses colorButtonNormal from
     * resolveColorValue, focused and pressed use the highlight combined with baseColor through
     * ColorUtils.withAlpha, and enabled uses baseColor itself. ColorStateList takes the first
     * matching state set, so disabled must come before the others.
     */
    public static ColorStateList createButtonColorStateList(Context context, int baseColor) {
        int[] colors = new int[4];
        int highlight = ThemeAttrs.resolveThemeColor(context, R.attr.colorControlHighlight);
        colors[0] = ThemeAttrs.resolveColorValue(context, R.attr.colorButtonNormal);
        int[][] states = new int[4][];
        states[0] = ThemeAttrs.DISABLED_STATE;
        states[1] = ThemeAttrs.FOCUSED_STATE;
        colors[1] = ColorUtils.withAlpha(highlight, baseColor);
        states[2] = ThemeAttrs.PRESSED_STATE;
        colors[2] = ColorUtils.withAlpha(highlight, baseColor);
        states[3] = ThemeAttrs.ENABLED_STATE;
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    /**
     * Scans the array linearly from the end and returns false for an empty array.
     */
    public static boolean containsId(int resId, int[] ids) {
        for (int length = ids.length - 1; length >= 0; length--) {
            if (ids[length] == resId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both the method modifier and the inner block lock DrawableManager.class, so the null check
     * and the assignment cannot interleave and only one instance is created.
     */
    public static synchronized DrawableManager getInstance() {
        DrawableManager drawableManager;
        synchronized (DrawableManager.class) {
            if (INSTANCE == null) {
                DrawableManager drawableManager2 = new DrawableManager();
                INSTANCE = drawableManager2;
            }
            drawableManager = INSTANCE;
        }
        return drawableManager;
    }

    /**
     * The cache key is mode.hashCode() + (color + 31) * 31; for color 0 that is 961 plus the
     * mode's hash. On a miss the filter is built and stored, so repeated calls with the same color
     * and mode return the same object.
     */
    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        PorterDuffColorFilter porterDuffColorFilter;
        synchronized (DrawableManager.class) {
            porterDuffColorFilter = (PorterDuffColorFilter) COLOR_FILTER_CACHE.get(mode.hashCode() + ((color + 31) * 31));
            if (porterDuffColorFilter == null) {
                porterDuffColorFilter = new PorterDuffColorFilter(color, mode);
                COLOR_FILTER_CACHE.put(mode.hashCode() + ((color + 31) * 31), porterDuffColorFilter);
            }
        }
        return porterDuffColorFilter;
    }

    /**
     * Mutates first when DrawableUtils.shouldMutate allows, so the filter lands on this drawable's
     * own state rather than on a shared one. A null mode falls back to SRC_IN.
     */
    public static void setPorterDuffColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
        Drawable mutate = DrawableUtils.shouldMutate(drawable) ? drawable.mutate() : drawable;
        if (mode == null) {
            mode = DEFAULT_MODE;
        }
        mutate.setColorFilter(getPorterDuffColorFilter(color, mode));
    }

    /**
     * Leaves the drawable untouched if mutate() returned a different object, since the filter
     * would land on an instance the caller does not hold. With neither a tint list nor a tint mode
     * it clears the filter. Otherwise it uses the list's color for the given state (0 when nothing
     * matches) with the tint mode or SRC_IN. A missing list or a null mode sets a null filter.
     */
    public static void tintDrawable(Drawable drawable, TintState tintState, int[] state) {
        if (DrawableUtils.shouldMutate(drawable) && drawable.mutate() != drawable) {
            return;
        }
        boolean hasTintList = tintState.hasTintList;
        if (!hasTintList && !tintState.hasTintMode) {
            drawable.clearColorFilter();
            return;
        }
        ColorStateList tintList = hasTintList ? (ColorStateList) tintState.tintList : null;
        PorterDuff.Mode tintMode = tintState.hasTintMode ? (PorterDuff.Mode) tintState.tintMode : DEFAULT_MODE;
        drawable.setColorFilter(tintList != null && tintMode != null ? getPorterDuffColorFilter(tintList.getColorForState(state, 0), tintMode) : null);
    }

    /**
     * Builds three states in order: disabled, checked, enabled. When the theme's
     * colorSwitchThumbNormal is a stateful list, the disabled and enabled colors come from that
     * list. Otherwise the disabled color comes from resolveColorValue and the enabled color from
     * the resolved theme color. Checked always uses colorControlActivated.
     */
    public static ColorStateList createSwitchThumbColorStateList(Context context) {
        int[][] states = new int[3][];
        int[] colors = new int[3];
        ColorStateList thumbColors = ThemeAttrs.resolveColorStateList(context, R.attr.colorSwitchThumbNormal);
        if (thumbColors == null || !thumbColors.isStateful()) {
            states[0] = ThemeAttrs.DISABLED_STATE;
            colors[0] = ThemeAttrs.resolveColorValue(context, R.attr.colorSwitchThumbNormal);
            states[1] = ThemeAttrs.CHECKED_STATE;
            colors[1] = ThemeAttrs.resolveThemeColor(context, R.attr.colorControlActivated);
            states[2] = ThemeAttrs.ENABLED_STATE;
            colors[2] = ThemeAttrs.resolveThemeColor(context, R.attr.colorSwitchThumbNormal);
        } else {
            states[0] = ThemeAttrs.DISABLED_STATE;
            colors[0] = thumbColors.getColorForState(states[0], 0);
            states[1] = ThemeAttrs.CHECKED_STATE;
            colors[1] = ThemeAttrs.resolveThemeColor(context, R.attr.colorControlActivated);
            states[2] = ThemeAttrs.ENABLED_STATE;
            colors[2] = thumbColors.getDefaultColor();
        }
        return new ColorStateList(states, colors);
    }

    /**
     * Appends directly when resId is greater than the last stored key, which keeps the keys sorted
     * without a search. Any smaller or equal id goes through the table's own put.
     */
    public final void addTintListToCache(Context context, int resId, ColorStateList colorStateList) {
        WeakHashMap weakHashMap = this.colorStateListCache;
        if (weakHashMap == null) {
            weakHashMap = new WeakHashMap();
            this.colorStateListCache = weakHashMap;
        }
        PlayerController2 playerController2 = (PlayerController2) weakHashMap.get(context);
        if (playerController2 == null) {
            playerController2 = new PlayerController2();
            this.colorStateListCache.put(context, playerController2);
        }
        int size = playerController2.size;
        // keys out of order go through the sorted insert
        if (size != 0 && resId <= playerController2.keys[size - 1]) {
            playerController2.put(resId, colorStateList);
            return;
        }
        // When the table is full and holds deleted slots, compacting first may free room without
        // growing the arrays.
        if (playerController2.garbage && size >= playerController2.keys.length) {
            CollectionUtil.gc(playerController2);
        }
        // Read again because compaction may have reduced size.
        int newSize = playerController2.size;
        if (newSize >= playerController2.keys.length) {
            // The size is rounded up in byte terms: (size + 1) * 4, raised to the first (1 <<
            // bits) - 12 that fits, then divided by 4. For size 4, 20 fits 32 - 12 = 20, so the
            // new length is 5. For size 5, 24 first fits 64 - 12 = 52, so the new length is 13.
            int capacity = (newSize + 1) * 4;
            for (int bits = 4; bits < 32; bits++) {
                int candidate = (1 << bits) - 12;
                if (capacity <= candidate) {
                    capacity = candidate;
                    break;
                }
            }
            int newLength = capacity / 4;
            playerController2.keys = Arrays.copyOf(playerController2.keys, newLength);
            playerController2.values = Arrays.copyOf(playerController2.values, newLength);
        }
        playerController2.keys[newSize] = resId;
        playerController2.values[newSize] = colorStateList;
        playerController2.size = newSize + 1;
    }

    /**
     * Returns a fresh drawable from a cached ConstantState when one is still alive. On a miss it
     * builds only the layered action-bar background and caches that drawable's state weakly. Every
     * other id returns null, so getDrawableInternal falls back to a resource load.
     */
    public final Drawable getCachedDrawable(Context context, int resId) {
        if (this.tmpTypedValue == null) {
            this.tmpTypedValue = new TypedValue();
        }
        TypedValue typedValue = this.tmpTypedValue;
        context.getResources().getValue(resId, typedValue, true);
        // The asset cookie goes in the high 32 bits and the data field of the resolved value in
        // the low 32 bits.
        long key = (((long) typedValue.assetCookie) << 32) | ((long) typedValue.data);
        Drawable drawable = null;

        synchronized (this) {
            DrawableCacheEntries drawableCacheEntries = (DrawableCacheEntries) this.drawableCache.get(context);
            if (drawableCacheEntries != null) {
                Object entry = null;
                // Binary search over the first size keys; a slot holding DELETED counts as a miss.
                int binarySearch = ArrayUtilsKt.binarySearch(drawableCacheEntries.keys, drawableCacheEntries.size, key);
                if (binarySearch >= 0 && drawableCacheEntries.values[binarySearch] != CollectionUtil.DELETED) {
                    entry = drawableCacheEntries.values[binarySearch];
                }
                Reference weakReference = (WeakReference) entry;
                if (weakReference != null) {
                    Drawable.ConstantState constantState = (Drawable.ConstantState) weakReference.get();
                    if (constantState != null) {
                        // A new drawable is built from the shared state with this context's
                        // resources, so callers never receive the same Drawable object.
                        drawable = constantState.newDrawable(context.getResources());
                    } else {
                        // the cached state was collected, mark the slot as deleted
                        int binarySearch2 = ArrayUtilsKt.binarySearch(
                                drawableCacheEntries.keys, drawableCacheEntries.size, key);
                        if (binarySearch2 >= 0) {
                            Object[] objArr = drawableCacheEntries.values;
                            if (objArr[binarySearch2] != CollectionUtil.DELETED) {
                                objArr[binarySearch2] = CollectionUtil.DELETED;
                                // The garbage flag records that the table now holds deleted slots.
                                drawableCacheEntries.garbage = true;
                            }
                        }
                    }
                }
            }
        }

        if (drawable != null) {
            return drawable;
        }
        // Built as a layer of the internal background under the top alpha drawable; both come
        // through getDrawable and are tinted individually.
        if (resId == R.drawable.abc_cab_background_top_material) {
            drawable = new LayerDrawable(new Drawable[] {getDrawable(context, R.drawable.abc_cab_background_internal_bg), getDrawable(context, R.drawable.abc_cab_background_top_mtrl_alpha)});
        }
        if (drawable == null) {
            return drawable;
        }
        // Carries the resource's changing-configuration flags onto the built drawable.
        drawable.setChangingConfigurations(typedValue.changingConfigurations);
        synchronized (this) {
            Drawable.ConstantState constantState2 = drawable.getConstantState();
            // A drawable without a constant state is returned but not cached.
            if (constantState2 != null) {
                DrawableCacheEntries drawableCacheEntries2 = (DrawableCacheEntries) this.drawableCache.get(context);
                if (drawableCacheEntries2 == null) {
                    drawableCacheEntries2 = new DrawableCacheEntries();
                    this.drawableCache.put(context, drawableCacheEntries2);
                }
                // Only a weak reference is kept, so the state can be collected; the lookup above
                // then marks that slot deleted.
                drawableCacheEntries2.put(key, new WeakReference(constantState2));
            }
        }
        return drawable;
    }

    /**
     * The order is the cache or built layer, then a plain resource load, then tinting by id. The
     * result is null only when the resource could not be loaded.
     */
    public final synchronized Drawable getDrawableInternal(Context context, int resId) {
        if (!this.vectorInitialized) {
            // Set before the test drawable is loaded, because that load re-enters this method
            // through getDrawable and would otherwise repeat the check endlessly.
            this.vectorInitialized = true;
            Drawable drawable = getDrawable(context, R.drawable.abc_vector_test);
            if (drawable == null || !"android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName())) {
                this.vectorInitialized = false;
                throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
            }
        }
        Drawable cachedDrawable = getCachedDrawable(context, resId);
        if (cachedDrawable == null) {
            cachedDrawable = ResourceDrawableLoader.loadDrawable(context, resId);
        }
        if (cachedDrawable != null) {
            cachedDrawable = tintDrawableForId(context, resId, cachedDrawable);
        }
        if (cachedDrawable != null) {
            int sdkVersion = DrawableUtils.sdkVersion;
        }
        return cachedDrawable;
    }

    /**
     * Returns the cached list for this context and id when present. Otherwise it builds one from
     * the id groups below and caches any non-null result. Ids outside every group return null and
     * leave the cache unchanged.
     */
    public final synchronized ColorStateList getTintList(Context context, int resId) {
        ColorStateList colorStateList = null;
        WeakHashMap weakHashMap = this.colorStateListCache;
        if (weakHashMap != null) {
            PlayerController2 playerController2 = (PlayerController2) weakHashMap.get(context);
            if (playerController2 != null) {
                colorStateList = (ColorStateList) CollectionUtil.getValue(playerController2, resId);
            }
        }
        if (colorStateList == null) {
            if (resId == R.drawable.abc_edit_text_material) {
                int anchor = ResourceIds.anchor;
                colorStateList = context.getColorStateList(R.color.abc_tint_edittext);
            } else if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
                int anchor = ResourceIds.anchor;
                colorStateList = context.getColorStateList(R.color.abc_tint_switch_track);
            } else if (resId == R.drawable.abc_switch_thumb_material) {
                colorStateList = createSwitchThumbColorStateList(context);
            } else if (resId == R.drawable.abc_btn_default_mtrl_shape) {
                // Default buttons use colorButtonNormal as the base color, borderless buttons use
                // 0, and colored buttons use colorAccent.
                colorStateList = createButtonColorStateList(context, ThemeAttrs.resolveThemeColor(context, R.attr.colorButtonNormal));
            } else if (resId == R.drawable.abc_btn_borderless_material) {
                colorStateList = createButtonColorStateList(context, 0);
            } else if (resId == R.drawable.abc_btn_colored_material) {
                colorStateList = createButtonColorStateList(context, ThemeAttrs.resolveThemeColor(context, R.attr.colorAccent));
            } else if (resId == R.drawable.abc_spinner_mtrl_am_alpha || resId == R.drawable.abc_spinner_textfield_background_material) {
                int anchor = ResourceIds.anchor;
                colorStateList = context.getColorStateList(R.color.abc_tint_spinner);
            } else if (containsId(resId, tintControlNormalIds)) {
                colorStateList = ThemeAttrs.resolveColorStateList(context, R.attr.colorControlNormal);
            } else if (containsId(resId, tintDefaultIds)) {
                int anchor = ResourceIds.anchor;
                colorStateList = context.getColorStateList(R.color.abc_tint_default);
            } else if (containsId(resId, tintCheckableIds)) {
                int anchor = ResourceIds.anchor;
                colorStateList = context.getColorStateList(R.color.abc_tint_btn_checkable);
            } else if (resId == R.drawable.abc_seekbar_thumb_material) {
                int anchor = ResourceIds.anchor;
                colorStateList = context.getColorStateList(R.color.abc_tint_seek_thumb);
            }
            if (colorStateList != null) {
                addTintListToCache(context, resId, colorStateList);
            }
        }
        return colorStateList;
    }

    /**
     * When the id has a tint list, the list is set on the mutated drawable and that drawable is
     * returned, with MULTIPLY mode added only for the switch thumb. Otherwise the method falls
     * back to color filters: seekbar and rating bar layers each get their own filter, and the
     * listed ids get one filter from a theme color.
     */
    public final Drawable tintDrawableForId(Context context, int resId, Drawable drawable) {
        PorterDuff.Mode mode = null;
        ColorStateList tintList = getTintList(context, resId);
        if (tintList != null) {
            Drawable mutate = DrawableUtils.shouldMutate(drawable) ? drawable.mutate() : drawable;
            DrawableTint.setTintList(mutate, tintList);
            if (resId == R.drawable.abc_switch_thumb_material) {
                mode = PorterDuff.Mode.MULTIPLY;
            }
            if (mode == null) {
                return mutate;
            }
            DrawableTint.setTintMode(mutate, mode);
            return mutate;
        }
        PorterDuff.Mode filterMode = DEFAULT_MODE;
        int alpha = -1;
        boolean applyFilter = true;
        int colorAttr = R.attr.colorControlActivated;
        if (resId == R.drawable.abc_seekbar_track_material) {
            // These ids are cast to LayerDrawable, so their resources must inflate as layer lists.
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            setPorterDuffColorFilter(layerDrawable.findDrawableByLayerId(16908288), ThemeAttrs.resolveThemeColor(context, R.attr.colorControlNormal), filterMode);
            setPorterDuffColorFilter(layerDrawable.findDrawableByLayerId(16908303), ThemeAttrs.resolveThemeColor(context, R.attr.colorControlNormal), filterMode);
            setPorterDuffColorFilter(layerDrawable.findDrawableByLayerId(16908301), ThemeAttrs.resolveThemeColor(context, R.attr.colorControlActivated), filterMode);
        } else if (resId == R.drawable.abc_ratingbar_material || resId == R.drawable.abc_ratingbar_indicator_material || resId == R.drawable.abc_ratingbar_small_material) {
            LayerDrawable layerDrawable2 = (LayerDrawable) drawable;
            setPorterDuffColorFilter(layerDrawable2.findDrawableByLayerId(16908288), ThemeAttrs.resolveColorValue(context, R.attr.colorControlNormal), filterMode);
            setPorterDuffColorFilter(layerDrawable2.findDrawableByLayerId(16908303), ThemeAttrs.resolveThemeColor(context, R.attr.colorControlActivated), filterMode);
            setPorterDuffColorFilter(layerDrawable2.findDrawableByLayerId(16908301), ThemeAttrs.resolveThemeColor(context, R.attr.colorControlActivated), filterMode);
        } else {
            if (containsId(resId, colorControlNormalIds)) {
                colorAttr = R.attr.colorControlNormal;
            } else if (containsId(resId, colorControlActivatedIds)) {
                colorAttr = R.attr.colorControlActivated;
            } else if (containsId(resId, colorBackgroundMultiplyIds)) {
                colorAttr = android.R.attr.colorBackground;
                filterMode = PorterDuff.Mode.MULTIPLY;
            } else if (resId == R.drawable.abc_list_divider_mtrl_alpha) {
                colorAttr = android.R.attr.colorForeground;
                // Divider alpha is Math.round(40.8f) = 41 on setAlpha's 0 to 255 scale.
                alpha = Math.round(40.8f);
            } else if (resId == R.drawable.abc_dialog_material_background) {
                colorAttr = android.R.attr.colorBackground;
            } else {
                // Ids in no group get no filter and are returned unchanged.
                applyFilter = false;
            }
            if (!applyFilter) {
                return drawable;
            }
            Drawable mutate2 = DrawableUtils.shouldMutate(drawable) ? drawable.mutate() : drawable;
            mutate2.setColorFilter(getPorterDuffColorFilter(ThemeAttrs.resolveThemeColor(context, colorAttr), filterMode));
            if (alpha != -1) {
                mutate2.setAlpha(alpha);
            }
            return drawable;
        }
        return drawable;
    }

    /**
     * Shares the instance lock with getDrawableInternal; because the lock is reentrant, the nested
     * getDrawable calls made while building the layered background do not block.
     */
    public final synchronized Drawable getDrawable(Context context, int resId) {
        return getDrawableInternal(context, resId);
    }
}
