/*
 * Plain mutable holder of five public fields, with no methods of its own.
 */
package unnamed;

public final class TripleHolder {
    public en primary;
    public boolean primaryFlag;
    public p5 secondary;
    public en tertiary;
    public boolean tertiaryFlag;
}
