package unnamed;

import android.content.Context;

import java.util.HashMap;

import online.evsaza.tv.MainActivity;

/**
 * Creates the object selected by {@code type} for the given activity.
 */
public final class ProviderFactory implements ObjectSupplier {
    public final int type;
    public final MainActivity activity;

    public ProviderFactory(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Types 0 to 3 each select an object (0 the media source factory, 3 the renderers factory); any
     * other value falls back to the same media source factory as type 0.
     */
    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return new StreamSourceFactory(activity, new StreamExtractorsFactory());
            case 1:
                return new SortOrder(activity);
            case 2: {
                // Shared instance, created on first use.
                NetworkEstimator estimator;
                // The null check and the assignment share one lock, so concurrent callers create
                // at most one estimator.
                synchronized (NetworkEstimator.class) {
                    estimator = NetworkEstimator.instance;
                    if (estimator == null) {
                        // -9223372036854775807 is Long.MIN_VALUE + 1.
                        Long unset = -9223372036854775807L;
                        // The application context keeps the shared estimator from holding on to
                        // this activity.
                        Context applicationContext = activity.getApplicationContext();
                        HashMap<Integer, Long> initialEstimates = new HashMap<>(8);
                        initialEstimates.put(0, 1000000L);
                        initialEstimates.put(2, unset);
                        initialEstimates.put(3, unset);
                        initialEstimates.put(4, unset);
                        initialEstimates.put(5, unset);
                        initialEstimates.put(10, unset);
                        initialEstimates.put(9, unset);
                        initialEstimates.put(7, unset);
                        estimator = new NetworkEstimator(applicationContext, initialEstimates);
                        NetworkEstimator.instance = estimator;
                    }
                }
                return estimator;
            }
            case 3:
                return new PlayerRenderersFactory(activity);
            default:
                return new StreamSourceFactory(activity, new StreamExtractorsFactory());
        }
    }
}
