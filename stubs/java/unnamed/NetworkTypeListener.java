// Stand-in for the bandwidth meter's network-type listener: the estimator whose estimate a network change resets (ActionRunnable kind 15).
package unnamed;

public final class NetworkTypeListener {
    public final BandwidthEstimator estimator;

    public NetworkTypeListener(BandwidthEstimator estimator) {
        this.estimator = estimator;
    }
}
