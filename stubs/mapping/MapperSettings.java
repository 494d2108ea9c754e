// Stands in for the settings argument the shrunk build added to Firestore's CustomClassMapper calls.
package mapping;

public final class MapperSettings {
    public static final MapperSettings DEFAULT = new MapperSettings();

    private MapperSettings() {
    }
}
