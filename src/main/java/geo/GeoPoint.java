/*
 * Protocol-buffer lite message holding a latitude and a longitude as doubles. A single default
 * instance is built in the static block and registered with GeneratedMessageLite; the runtime then
 * calls dynamicMethod to create instances, builders, field info and the parser.
 */
package geo;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class GeoPoint extends GeneratedMessageLite<GeoPoint, GeoPointBuilder> {
  /**
   * Field tags 1 and 2 appear in the wire format and must not change once data is stored or sent.
   */
  public static final int LATITUDE_FIELD_NUMBER = 1;
  public static final int LONGITUDE_FIELD_NUMBER = 2;

  private static final GeoPoint DEFAULT_INSTANCE;
  private static volatile Parser<GeoPoint> PARSER;

  private double latitude_;
  private double longitude_;

  /**
   * Writes the field in place on the given message with no copy.
   */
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
    return DEFAULT_INSTANCE.createBuilder();
  }

  public final double getLatitude() {
    return latitude_;
  }

  public final double getLongitude() {
    return longitude_;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    // Ordinals follow MethodToInvoke: 0 and 1 handle memoized initialization, 2 builds message
    // info, 3 creates a new instance, 4 a builder, 5 returns the default instance and 6 the
    // parser.
    switch (method.ordinal()) {
      case 0:
        // Returning 1 reports the message as always initialized, since it has no required fields.
        return (byte) 1;
      case 1:
        // Nothing is memoized, so the set call has no effect.
        return null;
      case 2:
        // Field names are resolved reflectively from these strings.
        return newMessageInfo(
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
        // Double-checked locking on the volatile PARSER creates at most one parser even when
        // threads race.
        var parser = PARSER;
        if (parser == null) {
          synchronized (GeoPoint.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  static {
    // The default instance must exist and be registered before any builder or parser is requested.
    var geoPoint = new GeoPoint();
    DEFAULT_INSTANCE = geoPoint;
    GeneratedMessageLite.registerDefaultInstance(GeoPoint.class, geoPoint);
  }
}
