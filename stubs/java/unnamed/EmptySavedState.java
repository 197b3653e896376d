// Stands for AndroidX's AbsSavedState.EMPTY_STATE: the marker for "no parent state".
package unnamed;

public final class EmptySavedState extends ViewSavedState {
    public EmptySavedState() {
        super();
    }
}
