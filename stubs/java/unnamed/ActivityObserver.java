// Stands for AndroidX's component callbacks that the fragment host tells of low memory.
package unnamed;

public interface ActivityObserver {
    void notifyLowMemory();
}
