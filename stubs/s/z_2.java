// Stands in for CameraX's camera2 LiveData redirect (androidx.camera.camera2.internal): j sets the value.
package s;

public final class z_2 {
    public Object value;

    public void j(Object value) {
        this.value = value;
    }
}
