// Stands in for CameraX Config.Option (androidx.camera.core.impl): a typed option id.
package cameraimpl;

public final class OptionKey {
    public final String id;
    public final Class type;

    private OptionKey(String id, Class type) {
        this.id = id;
        this.type = type;
    }

    public static OptionKey create(String id, Class type) {
        return new OptionKey(id, type);
    }

    @Override
    public boolean equals(Object o) {
        // Compares ids only, while CameraX's Option also compares value class and token.
        return o instanceof OptionKey && ((OptionKey) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "Option{id=" + id + "}";
    }
}
