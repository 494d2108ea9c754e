// Stands in for the CameraX still-capture callback that completes its future (kind 0).
package s;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class i0_2 {
    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;

    public i0_2(CallbackToFutureAdapter.Completer completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }
}
