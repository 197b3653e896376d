/*
 * Immutable coordinate pair, validated on construction, with value equality, hashing and a text
 * form.
 */
package unnamed;

public final class LatLng implements MetadataEntry {

  public final float latitude;
  public final float longitude;

  public LatLng(float latitude, float longitude) {
    // Bounds are inclusive, so 90 and -180 pass; NaN fails every comparison and is rejected.
    boolean validLatitude = latitude >= -90 && latitude <= 90;
    boolean validLongitude = longitude >= -180 && longitude <= 180;
    ActivityHelper2.checkArgument("Invalid latitude or longitude", validLatitude && validLongitude);
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Requires exactly the same class, not just a subtype, and compares both floats with ==.
    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    LatLng that = (LatLng) other;
    return latitude == that.latitude && longitude == that.longitude;
  }

  @Override
  public final int hashCode() {
    // Standard 17/31 combination over the boxed floats' hash codes.
    int result = 17;
    result = 31 * result + Float.valueOf(latitude).hashCode();
    result = 31 * result + Float.valueOf(longitude).hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return "xyz: latitude=" + latitude + ", longitude=" + longitude;
  }
}
