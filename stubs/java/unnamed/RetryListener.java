// Stand-in for the recovery retry Function3 under the name PlaybackRecoveryTimer uses; the same type as RetryCallback.
package unnamed;

public interface RetryListener extends RetryCallback {
}
