// Stand-in for media3's Consumer (androidx.media3.common.util.Consumer): takes a value.
package unnamed;

public interface Consumer {
    void accept(Object value);
}
