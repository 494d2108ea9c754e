// Stands in for CameraX ImageReaderProxy (androidx.camera.core.impl): e() = acquireLatestImage.
package b0;

public interface a1_2 {
    camera.CameraImage e();
}
