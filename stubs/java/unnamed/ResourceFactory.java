// Stand-in for the image loader's FactoryPools.Factory: makes a new pooled object.
package unnamed;

public interface ResourceFactory {
    Object create();
}
