// Stands for AndroidX ReportFragment: moves the activity's lifecycle registry along with the activity (this fragment before API 29, activity callbacks from 29).
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

public class LifecycleHelper extends Fragment {
    public static int registrationId;
    public final int kind;

    // The platform re-creates a restored fragment through this one.
    public LifecycleHelper() {
        this(0);
    }

    public LifecycleHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Sets the registry's state directly, where AndroidX hands a Lifecycle.Event to
     * handleLifecycleEvent; only activities that are an ActivityOwner are reached.
     */
    static void dispatch(Activity activity, LifecycleState state) {
        if (activity instanceof ActivityOwner) {
            ((ActivityOwner) activity).getEventHandler().moveToState(state);
        }
    }

    private void dispatchBefore29(LifecycleState state) {
        if (Build.VERSION.SDK_INT < 29) {
            dispatch(getActivity(), state);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatchBefore29(LifecycleState.CREATED);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatchBefore29(LifecycleState.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchBefore29(LifecycleState.RESUMED);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchBefore29(LifecycleState.STARTED);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatchBefore29(LifecycleState.CREATED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatchBefore29(LifecycleState.DESTROYED);
    }

    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public static void registerIn(Activity activity) {
            activity.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
        }

        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            dispatch(activity, LifecycleState.CREATED);
        }

        @Override
        public void onActivityPostStarted(Activity activity) {
            dispatch(activity, LifecycleState.STARTED);
        }

        @Override
        public void onActivityPostResumed(Activity activity) {
            dispatch(activity, LifecycleState.RESUMED);
        }

        @Override
        public void onActivityPrePaused(Activity activity) {
            dispatch(activity, LifecycleState.STARTED);
        }

        @Override
        public void onActivityPreStopped(Activity activity) {
            dispatch(activity, LifecycleState.CREATED);
        }

        @Override
        public void onActivityPreDestroyed(Activity activity) {
            dispatch(activity, LifecycleState.DESTROYED);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
