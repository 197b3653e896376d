// Stand-in for the merged one-argument lambdas under the name EpgCache uses; HexFormatter holds them (kind 4: a digest byte as two hex digits).
package unnamed;

public final class ElementTransform extends HexFormatter {

    public ElementTransform(int kind) {
        super(kind);
    }
}
