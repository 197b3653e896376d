/*
 * An abstract parcelable base that carries a parent's saved state, with EMPTY_STATE as a non-null
 * placeholder. Building from EMPTY_STATE stores null, and reading null from a Parcel gives back
 * EMPTY_STATE, so the two forms map onto each other.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewSavedState implements Parcelable {

    // Marker that stands in for a missing super state.
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();

    public static final Parcelable.Creator<ViewSavedState> CREATOR = new SavedStateCreator(0);

    public final Parcelable superState;

    public ViewSavedState(Parcelable parcelable) {
        // A null super state is rejected. A caller with no parent state passes EMPTY_STATE
        // instead.
        if (parcelable == null) {
            Checks.requireFailed("superState must not be null");
            throw null;
        }
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes null when the object was built from EMPTY_STATE or with the no-argument
        // constructor, and the Parcel constructor reads that back as EMPTY_STATE.
        out.writeParcelable(this.superState, flags);
    }

    public ViewSavedState() {
        this.superState = null;
    }

    public ViewSavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable parcelableReadParcelable = parcel.readParcelable(classLoader);
        this.superState = parcelableReadParcelable == null ? EMPTY_STATE : parcelableReadParcelable;
    }
}
