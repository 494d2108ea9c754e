// Stands in for CameraX LiveDataObservable.LiveDataObserverAdapter (androidx.camera.core.impl): a
// LiveData observer that hands values to its delegate while active.
package observers;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActiveObserver implements androidx.lifecycle.Observer {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Delegate delegate;
    public final java.util.concurrent.Executor executor;

    public interface Delegate {
        void deliver(Object value);
    }

    public ActiveObserver(java.util.concurrent.Executor executor, Delegate delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void onChanged(Object value) {
        executor.execute(new app.dispatch.TaskRunnable(9, this, new ObservedValue(value)));
    }
}
