// Stands in for CameraX ExtendableBuilder's config access (androidx.camera.core): the builder's mutable config.
package flowsource;

import cameraimpl.EditableConfig;

public interface ConfigProvider {
    EditableConfig getConfig();
}
