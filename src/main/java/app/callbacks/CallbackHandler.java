/*
 * Bridges OkHttp's background callbacks to MainActivity's UI thread and passes this handler along
 * so the posted code can reach it. b must be a MainActivity, otherwise either callback fails with
 * a ClassCastException.
 */
package app.callbacks;

import com.draleno.olinkwallet.MainActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.listeners.ActionRunnable;

/**
 * OkHttp callbacks of MainActivity. Kind 23: the card-details reply goes to the UI thread as
 * j0.d_2 case 14; a failed call as ActionRunnable case 4.
 */
public final class CallbackHandler implements Callback {
    public final Object b;
    public final int kind;

    public CallbackHandler(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // The body is read here, off the UI thread, because string() blocks on the network. It can
        // be consumed only once.
        String body = response.body().string();
        ((MainActivity) b).runOnUiThread(new j0.d_2(14, this, body));
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        ((MainActivity) b).runOnUiThread(new ActionRunnable(this, 4));
    }
}
