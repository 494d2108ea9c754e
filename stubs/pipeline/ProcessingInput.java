// Stands in for CameraX ProcessingNode.InputPacket (androidx.camera.core.imagecapture): an image and
// the settings it is processed with.
package pipeline;

import camera.CameraImage;

public final class ProcessingInput {
    public final CameraImage image;
    public final OutputSettings settings;

    public ProcessingInput(CameraImage image, OutputSettings settings) {
        this.image = image;
        this.settings = settings;
    }
}
