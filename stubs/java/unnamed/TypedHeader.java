// Stands for the media engine's container chunk: a header known by its four-character type.
package unnamed;

public interface TypedHeader {
    int getType();
}
