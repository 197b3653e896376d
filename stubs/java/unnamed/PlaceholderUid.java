// Stand-in for media3's placeholder period uid: the one uid of a timeline whose content is not known yet.
package unnamed;

public final class PlaceholderUid {
    public static final PlaceholderUid VALUE = new PlaceholderUid();
}
