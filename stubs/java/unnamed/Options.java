// Stands for the image loader's options: option values by key, part of each cache key.
package unnamed;

import java.util.HashMap;

public final class Options {
    public final HashMap<Option, Object> values = new HashMap<>();

    public final Options set(Option option, Object value) {
        values.put(option, value);
        return this;
    }

    public final Object get(Option option) {
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Options && values.equals(((Options) other).values);
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + values + '}';
    }
}
