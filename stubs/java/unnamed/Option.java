// Stands for the image loader's option key: a named option with its default value.
package unnamed;

public final class Option {
    public final Object defaultValue;
    public final String key;

    public Option(Object defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    /**
     * Arguments run in reverse of the image loader's Option.memory, which takes the key first.
     */
    public static Option memory(Object defaultValue, String key) {
        return new Option(defaultValue, key);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Option && key.equals(((Option) other).key);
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
