// Stand-in for media3's TrackSelectionParameters: the overrides per track group, disabled track types and renderers, and the viewport.
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TileStyle {
    public static final TileStyle DEFAULT = new TileStyle(Collections.EMPTY_MAP, Collections.EMPTY_SET, Collections.EMPTY_SET);

    // Keys are TileRowSpec track groups, values their TrackOverride.
    public final ImmutableMap overrides;
    public final Set disabledTrackTypes;
    public final Set disabledRenderers;
    public final int viewportWidth = Integer.MAX_VALUE;
    public final int viewportHeight = Integer.MAX_VALUE;
    public final boolean viewportOrientationMayChange = true;

    public TileStyle(Map overrides, Set disabledTrackTypes, Set disabledRenderers) {
        Object[] entries = new Object[overrides.size()];
        int i = 0;
        for (Object entry : overrides.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            entries[i++] = new AbstractMap.SimpleImmutableEntry(e.getKey(), e.getValue());
        }
        this.overrides = new ImmutableMap(entries, entries.length);
        this.disabledTrackTypes = Collections.unmodifiableSet(new HashSet(disabledTrackTypes));
        this.disabledRenderers = Collections.unmodifiableSet(new HashSet(disabledRenderers));
    }

    // The stand-in player numbers its renderers by track type, so renderer 3 is the text renderer.
    public final boolean isTypeDisabled(int trackType) {
        return disabledTrackTypes.contains(trackType) || disabledRenderers.contains(trackType);
    }
}
