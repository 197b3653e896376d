// Stands for the image loader's request listener: told of each result first; true keeps the target from getting it.
package unnamed;

public interface ImageRequestListener {
    boolean onResourceReady(Object resource, Object model, ImageTarget target, int dataSource);

    boolean onLoadFailed(Exception e, Object model, ImageTarget target);
}
