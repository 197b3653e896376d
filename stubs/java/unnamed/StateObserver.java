// Stands for the image loader's LifecycleListener: told when its host starts, stops or is destroyed.
package unnamed;

public interface StateObserver {
    void onStarted();

    void onStopped();

    void onDestroyed();
}
