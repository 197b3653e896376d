/*
 * Holds header names mapped to lists of string values and merges them into one comma-joined value
 * per name, building that map on first request and caching it.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements HeaderProvider {
    public final Map<String, List<StringHeader>> headers;

    // volatile por causa da double-checked locking em getResolvedHeaders
    public volatile Map<String, String> resolvedHeaders;

    public LazyHeaders(Map<String, List<StringHeader>> headers) {
        // A read-only view over the caller's map, so later changes there show through headers but
        // not in a map already cached.
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public final Map<String, String> getResolvedHeaders() {
        // Reading the volatile field once into a local keeps the built-map path to a single
        // volatile read.
        Map<String, String> local = resolvedHeaders;
        if (local == null) {
            synchronized (this) {
                // Re-read under the lock because another thread may have built the map between the
                // first check and entering the monitor.
                local = resolvedHeaders;
                if (local == null) {
                    resolvedHeaders = local = Collections.unmodifiableMap(buildHeaderMap());
                }
            }
        }
        return local;
    }

    public final HashMap<String, String> buildHeaderMap() {
        HashMap<String, String> result = new HashMap<>();
        for (Map.Entry<String, List<StringHeader>> entry : headers.entrySet()) {
            List<StringHeader> headerValues = entry.getValue();
            StringBuilder expandedValue = new StringBuilder();
            for (int i = 0, size = headerValues.size(); i < size; i++) {
                String value = headerValues.get(i).value;
                // Null or empty values are skipped: "a", "" and "b" give "a,b".
                if (!TextUtils.isEmpty(value)) {
                    if (expandedValue.length() > 0) {
                        expandedValue.append(',');
                    }
                    expandedValue.append(value);
                }
            }
            String expandedValueStr = expandedValue.toString();
            // A name whose values are all empty is left out rather than mapped to "".
            if (!TextUtils.isEmpty(expandedValueStr)) {
                result.put(entry.getKey(), expandedValueStr);
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality and hash use only the source headers, never the cached map.
        if (o instanceof LazyHeaders) {
            LazyHeaders lazyHeaders = (LazyHeaders) o;
            return headers.equals(lazyHeaders.headers);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return headers.hashCode();
    }

    @Override
    public final String toString() {
        return "LazyHeaders{" + "headers=" + headers + '}';
    }
}
