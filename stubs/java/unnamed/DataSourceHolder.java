// Stand-in for media3's MediaItem.LiveConfiguration.Builder: every live setting left unset.
package unnamed;

public final class DataSourceHolder {
    public long targetOffsetMs = PlayerController.TIME_UNSET;
}
