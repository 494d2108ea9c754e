// Stands in for Firestore's model.mutation.ServerTimestampOperation: set the field to the commit time.
package mutation;

public final class ServerTimeTransform {
    public static final ServerTimeTransform INSTANCE = new ServerTimeTransform();

    private ServerTimeTransform() {
    }
}
