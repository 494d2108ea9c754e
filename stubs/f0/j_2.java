// Stands in for the CameraX screen-flash listener that completes its future once the flash UI is
// applied (kind 1).
package f0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class j_2 {
    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;

    public j_2(CallbackToFutureAdapter.Completer completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    public void onCompleted() {
        completer.set(null);
    }
}
