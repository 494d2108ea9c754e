// Stands in for CameraX ImageReaderProxy.OnImageAvailableListener (androidx.camera.core.impl).
package b0;

public interface z0_2 {
    void a(a1_2 source);
}
