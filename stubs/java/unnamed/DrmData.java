// Stand-in for media3's DrmInitData: the DRM scheme and its init data per scheme uuid.
package unnamed;

import java.util.Map;

public final class DrmData {
    public final String schemeType;
    public final Map schemeData;

    public DrmData(String schemeType, Map schemeData) {
        this.schemeType = schemeType;
        this.schemeData = schemeData;
    }
}
