// Stands in for the generated builder of com.google.type.LatLng (the first commit's geo.GeoPoint).
package geo;

import com.google.protobuf.GeneratedMessageLite;

public final class GeoPointBuilder extends GeneratedMessageLite.Builder<GeoPoint, GeoPointBuilder> {
    GeoPointBuilder(GeoPoint defaultInstance) {
        super(defaultInstance);
    }

    public GeoPointBuilder setLatitude(double latitude) {
        copyOnWrite();
        GeoPoint.setLatitude(instance, latitude);
        return this;
    }

    public GeoPointBuilder setLongitude(double longitude) {
        copyOnWrite();
        GeoPoint.setLongitude(instance, longitude);
        return this;
    }
}
