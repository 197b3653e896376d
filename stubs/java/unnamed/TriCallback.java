// Stand-in for the recovery retry Function3 under the name PlayerActionTask uses; the same type as RetryListener.
package unnamed;

public interface TriCallback extends RetryListener {
}
