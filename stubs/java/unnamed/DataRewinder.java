// Stands for the image loader's data rewinder: holds fetched data so it can be read again.
package unnamed;

public interface DataRewinder {
}
