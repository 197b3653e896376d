// Stands for the image loader's Lifecycle: where start/stop/destroy observers register.
package unnamed;

public interface ObserverRegistry {
    void addObserver(StateObserver observer);

    void removeObserver(StateObserver observer);
}
