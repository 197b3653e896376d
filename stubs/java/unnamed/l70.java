// Stands for the image loader's option key: a named option with its default value.
package unnamed;

public final class l70 {
    public final Object defaultValue;
    public final String key;

    public l70(Object defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public static l70 a(Object defaultValue, String key) {
        return new l70(defaultValue, key);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof l70 && key.equals(((l70) other).key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return "Option{key='" + key + "'}";
    }
}
