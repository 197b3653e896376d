// Stands for the image loader's default rewinder: holds data that needs no rewinding.
package unnamed;

public final class ObjectFetcher implements DataRewinder {
    public final Object data;

    public ObjectFetcher(Object data) {
        this.data = data;
    }
}
