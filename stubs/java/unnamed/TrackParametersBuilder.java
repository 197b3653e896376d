// Stand-in for media3's TrackSelectionParameters.Builder: edits a copy of the parameters and builds new ones.
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TrackParametersBuilder {
    public final LinkedHashMap overrides;
    public final HashSet disabledTrackTypes;
    public final HashSet disabledRenderers;

    public TrackParametersBuilder(TileStyle parameters) {
        this.overrides = new LinkedHashMap(parameters.overrides);
        this.disabledTrackTypes = new HashSet(parameters.disabledTrackTypes);
        this.disabledRenderers = new HashSet(parameters.disabledRenderers);
    }

    public final TrackParametersBuilder addOverride(TrackOverride override) {
        overrides.put(override.group, override);
        return this;
    }

    public final TrackParametersBuilder clearOverridesOfType(int trackType) {
        Iterator iterator = overrides.entrySet().iterator();
        while (iterator.hasNext()) {
            if (((TileRowSpec) ((Map.Entry) iterator.next()).getKey()).type == trackType) {
                iterator.remove();
            }
        }
        return this;
    }

    public final TrackParametersBuilder setTrackTypeDisabled(int trackType, boolean disabled) {
        if (disabled) {
            disabledTrackTypes.add(trackType);
        } else {
            disabledTrackTypes.remove(trackType);
        }
        return this;
    }

    public final TrackParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
        if (disabled) {
            disabledRenderers.add(rendererIndex);
        } else {
            disabledRenderers.remove(rendererIndex);
        }
        return this;
    }

    /**
     * Only the overrides and the two disabled sets are carried, so the viewport and every other
     * media3 parameter keep TileStyle's fixed values.
     */
    public final TileStyle build() {
        return new TileStyle(overrides, disabledTrackTypes, disabledRenderers);
    }
}
