/*
 * Immutable triple binding a fromType class and a toType class to the ConverterFactory stored with
 * them.
 */
package unnamed;

public final class ConverterEntry {
    public final Class fromType;
    public final Class toType;
    public final ConverterFactory converter;

    public ConverterEntry(Class fromType, Class toType, ConverterFactory converter) {
        this.fromType = fromType;
        this.toType = toType;
        this.converter = converter;
    }
}
