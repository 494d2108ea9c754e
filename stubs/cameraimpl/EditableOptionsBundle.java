// Stands in for CameraX MutableOptionsBundle (androidx.camera.core.impl).
package cameraimpl;

import java.util.LinkedHashMap;

public final class EditableOptionsBundle extends OptionsBundle implements EditableConfig {
    private EditableOptionsBundle() {
        // Keeps insertion order; CameraX sorts options by id.
        super(new LinkedHashMap<>());
    }

    public static EditableOptionsBundle create() {
        return new EditableOptionsBundle();
    }

    @Override
    public void insertOption(OptionKey key, Object value) {
        options.put(key, value);
    }
}
