/*
 * Builds an empty route discovery preference once at class load and discards it.
 */
package unnamed;

import android.media.RouteDiscoveryPreference;

public final class RouteDiscoveryDefaults {
  static {
    ImmutableList routeTypes = ImmutableList.EMPTY;
    new RouteDiscoveryPreference.Builder(routeTypes, false).build();
  }
}
