// Stands for AndroidX MutableLiveData as a fragment keeps it for its view's lifecycle owner (nothing here reads it yet).
package unnamed;

public final class ValueHolder {
}
