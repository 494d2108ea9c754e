// Stands in for CameraX LiveDataObservable.Result (androidx.camera.core.impl): one observed value.
package observers;

public final class ObservedValue {
    public final Object value;

    public ObservedValue(Object value) {
        this.value = value;
    }
}
