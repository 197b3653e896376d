/*
 * Builds the table of accessibility actions as wrappers that each pair an integer action id with a
 * framework AccessibilityNodeInfo.AccessibilityAction. The static block creates every entry once
 * when the class loads; six of them are kept in public fields for callers to use. The constructor
 * makes sure each wrapper holds an action object, building one from the id when none is supplied.
 * equals and hashCode work only on that wrapped object. toString uses the id for a readable name
 * and falls back to the action's label.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_LEFT;
    public static final AccessibilityActionCompat ACTION_SCROLL_RIGHT;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    public final Object action;
    public final int actionId;

    static {
        // This first group passes no framework object, so the constructor builds each action from
        // its power-of-two id with no label. Of this group, only ids 4096 and 8192 are kept, in
        // ACTION_SCROLL_FORWARD and ACTION_SCROLL_BACKWARD; the static finals must each be
        // assigned exactly once inside this block.
        new AccessibilityActionCompat(null, 1, null); // ACTION_FOCUS
        new AccessibilityActionCompat(null, 2, null); // ACTION_CLEAR_FOCUS
        new AccessibilityActionCompat(null, 4, null); // ACTION_SELECT
        new AccessibilityActionCompat(null, 8, null); // ACTION_CLEAR_SELECTION
        new AccessibilityActionCompat(null, 16, null); // ACTION_CLICK
        new AccessibilityActionCompat(null, 32, null); // ACTION_LONG_CLICK
        new AccessibilityActionCompat(null, 64, null); // ACTION_ACCESSIBILITY_FOCUS
        new AccessibilityActionCompat(null, 128, null); // ACTION_CLEAR_ACCESSIBILITY_FOCUS
        new AccessibilityActionCompat(null, 256, MoveGranularityCommand.class); // ACTION_NEXT_AT_MOVEMENT_GRANULARITY
        new AccessibilityActionCompat(null, 512, MoveGranularityCommand.class); // ACTION_PREVIOUS_AT_MOVEMENT_GRANULARITY
        new AccessibilityActionCompat(null, 1024, PlaybackSourceBase.class); // ACTION_NEXT_HTML_ELEMENT
        new AccessibilityActionCompat(null, 2048, PlaybackSourceBase.class); // ACTION_PREVIOUS_HTML_ELEMENT
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(null, 4096, null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(null, 8192, null);
        new AccessibilityActionCompat(null, 16384, null); // ACTION_COPY
        new AccessibilityActionCompat(null, 32768, null); // ACTION_PASTE
        new AccessibilityActionCompat(null, 65536, null); // ACTION_CUT
        new AccessibilityActionCompat(null, 131072, BaseSampleReader.class); // ACTION_SET_SELECTION
        new AccessibilityActionCompat(null, 262144, null); // ACTION_EXPAND
        new AccessibilityActionCompat(null, 524288, null); // ACTION_COLLAPSE
        new AccessibilityActionCompat(null, 1048576, null); // ACTION_DISMISS
        new AccessibilityActionCompat(null, 2097152, SetSelectionCommand.class); // ACTION_SET_TEXT

        // From here on the platform's own action object is passed in and kept as is, with the
        // matching android.R.id value stored as actionId; the four directional scroll actions are
        // the ones kept in fields.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, SparseArrayCompatBase.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null);
        ACTION_SCROLL_LEFT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null);
        ACTION_SCROLL_RIGHT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null);

        // Constants added in later platform levels are read only when SDK_INT reaches that level.
        // Below it the argument is null, so on SDK 28, for example, the page-up entry becomes a
        // new AccessibilityAction built from android.R.id.accessibilityActionPageUp with a null
        // label.
        int sdkInt = Build.VERSION.SDK_INT;
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, AbstractBase.class);
        new AccessibilityActionCompat(sdkInt >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, MoveWindowCommand.class);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null);
        new AccessibilityActionCompat(sdkInt >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null);
    }

    /**
     * actionId is stored exactly as given. action is never left null: a null argument is replaced
     * by a fresh AccessibilityAction carrying actionId and no label, and any other argument is
     * kept unchanged.
     */
    public AccessibilityActionCompat(Object action, int actionId, Class commandClass) {
        this.actionId = actionId;
        if (action == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(actionId, null);
        } else {
            this.action = action;
        }
    }

    /**
     * Two wrappers are equal exactly when their wrapped action objects are equal; actionId is
     * never compared, so the result rests entirely on the framework object's own equals.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object otherAction = ((AccessibilityActionCompat) other).action;
        Object myAction = this.action;
        if (myAction == null) {
            return otherAction == null;
        }
        return myAction.equals(otherAction);
    }

    /**
     * Hashes the same object that equals compares, so wrappers that are equal also get equal hash
     * codes.
     */
    @Override
    public final int hashCode() {
        return action != null ? action.hashCode() : 0;
    }

    /**
     * Looks up a symbolic name for actionId. Only when that lookup gives ACTION_UNKNOWN and the
     * action has a label is the label used instead. The label check comes after the name check, so
     * the cast and getLabel run only for unknown ids; the cast requires action to be an
     * AccessibilityAction.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        String actionName = AccessibilityActionNames.symbolicNameOf(this.actionId);
        if (actionName.equals("ACTION_UNKNOWN") && ((AccessibilityNodeInfo.AccessibilityAction) this.action).getLabel() != null) {
            actionName = ((AccessibilityNodeInfo.AccessibilityAction) this.action).getLabel().toString();
        }
        sb.append(actionName);
        return sb.toString();
    }
}
