// Stands for the image loader's rewinder factory: the data class it handles and a rewinder for one piece of data.
package unnamed;

public interface LoaderFactory {
    Class dataClass();

    DataRewinder create(Object data);
}
