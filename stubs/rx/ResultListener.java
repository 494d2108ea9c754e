// Stands in for the RxJava pass-through observer contract that TaggedAdapter's kind 1 forwards to
// (onSubscribe = onResult, onComplete = onFinish, dispose = cancel); RxJava has no single type of this shape.
package rx;

import io.reactivex.disposables.Disposable;

public interface ResultListener {
    void cancel();

    void onResult(Disposable d);

    void onError(Throwable e);

    void onFinish();
}
