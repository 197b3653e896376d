// Stands for the image loader's state-checked resource: exposes the observers told about each release.
package unnamed;

public interface Releasable {
    ObserverList getObservers();
}
