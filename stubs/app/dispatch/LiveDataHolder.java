// Stands in for a library pair holder; CameraX LiveDataObservable keeps its LiveData in first.
package app.dispatch;

public final class LiveDataHolder {
    public final Object first;

    public LiveDataHolder(Object first) {
        this.first = first;
    }
}
