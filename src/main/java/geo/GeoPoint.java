package geo;

import com.google.protobuf.d0_2;
import com.google.protobuf.e0_2;
import com.google.protobuf.m1;
import com.google.protobuf.q1_2;

import util.SwitchMap;

public final class GeoPoint extends e0_2 {
  public static final int LATITUDE_FIELD_NUMBER = 1;
  public static final int LONGITUDE_FIELD_NUMBER = 2;

  private static final GeoPoint DEFAULT_INSTANCE;
  private static volatile m1 PARSER;

  private double latitude_;
  private double longitude_;

  public static void setLatitude(GeoPoint point, double latitude) {
    point.latitude_ = latitude;
  }

  public static void setLongitude(GeoPoint point, double longitude) {
    point.longitude_ = longitude;
  }

  public static GeoPoint getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static GeoPointBuilder newBuilder() {
    return (GeoPointBuilder) DEFAULT_INSTANCE.m();
  }

  public final double getLatitude() {
    return latitude_;
  }

  public final double getLongitude() {
    return longitude_;
  }

  @Override
  public final Object n(int method) {
    switch (SwitchMap.ordinal(method)) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // Field names are resolved reflectively from these strings.
        return new q1_2(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "latitude_",
              "longitude_"
            });
      case 3:
        return new GeoPoint();
      case 4:
        return new GeoPointBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        var parser = PARSER;
        if (parser == null) {
          synchronized (GeoPoint.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new d0_2(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  static {
    var geoPoint = new GeoPoint();
    DEFAULT_INSTANCE = geoPoint;
    e0_2.x(GeoPoint.class, geoPoint);
  }
}
