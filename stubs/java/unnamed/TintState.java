// Stands for AppCompat's TintInfo: a tint list and a tint mode, each with a flag telling whether it is set.
package unnamed;

public final class TintState {
    public Object tintList;
    public boolean hasTintList;
    public Object tintMode;
    public boolean hasTintMode;
}
