// Stands in for CameraX MutableConfig (androidx.camera.core.impl): a config that options can be put into.
package cameraimpl;

public interface EditableConfig {
    void insertOption(OptionKey key, Object value);
}
