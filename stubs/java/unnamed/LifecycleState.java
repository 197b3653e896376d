// Stands for AndroidX Lifecycle.State: the lifecycle states, lowest first, so compareTo tells "at least".
package unnamed;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
