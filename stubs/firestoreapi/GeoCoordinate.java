// Stands in for com.google.firebase.firestore.GeoPoint: a latitude and longitude.
package firestoreapi;

public final class GeoCoordinate {
    public final double latitude;
    public final double longitude;

    public GeoCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
