/*
 * Serves as both an OkHttp Callback and an e0.a_2, with kind choosing how delegate is cast and
 * what each callback does. The HTTP branches parse on the OkHttp thread and then hand results to
 * the UI thread. Activities get them through runOnUiThread, and the icon view through View.post.
 * Kind values other than 27 and 28 fall into the MainActivity branches.
 */
package app.http;

import com.draleno.olinkwallet.MainActivity;
import com.draleno.olinkwallet.TransactionsActivity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.history.DefaultIconLoader;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.listeners.CardFreezeRunnable;
import app.listeners.FreezeFailedRunnable;

/**
 * The app's merged OkHttp callbacks under this name; kind picks the branch and delegate is what
 * that branch works on. Kind 27: TransactionsActivity's card transaction list. Kind 28: the icon of
 * a transaction row (ImageView). Kind 26: the freeze reply for MainActivity. Kind 11: CameraX's
 * Futures.transform wrapper, an AsyncFunction giving the wrapped Function's result as a future.
 */
public final class TaggedDelegate implements Callback, e0.a_2 {
    public final Object delegate;
    public final int kind;

    public TaggedDelegate(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        switch (kind) {
            case 27: {
                // TransactionsActivity's card transactions: kept in offline_data, then shown.
                TransactionsActivity activity = (TransactionsActivity) delegate;
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        // Only a successful status with success true and the expected nesting
                        // reaches the cache. A missing key throws a JSONException, which is only
                        // printed, so every other outcome falls through to stopping the refresh
                        // indicator.
                        if (json.getBoolean("success")) {
                            JSONArray transactions = json.getJSONObject("response").getJSONArray("card_transactions");
                            // The raw array string is cached under "transactions", replacing the
                            // previous copy, before the list is handed on to the UI thread.
                            activity.getSharedPreferences("offline_data", Context.MODE_PRIVATE)
                                    .edit().putString("transactions", transactions.toString()).apply();
                            activity.runOnUiThread(new j0.d_2(18, this, transactions));
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Reached on an HTTP error, on success false, or on a parse error. The list
                // already shown stays untouched.
                activity.runOnUiThread(() -> activity.swipeRefresh.setRefreshing(false));
                return;
            }
            case 28: {
                // A transaction row's icon: the reply names the icon URL, else the default icon.
                ImageView iconView = (ImageView) delegate;
                String iconUrl = null;
                if (response.isSuccessful()) {
                    try {
                        // optString with a null fallback leaves iconUrl null when the key is
                        // absent, so the default icon is used.
                        iconUrl = new JSONObject(response.body().string()).optString("icon", null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // post runs the chosen runnable on the view's UI thread. DefaultIconLoader gets 1
                // here but 0 on a network failure.
                iconView.post(iconUrl == null ? new DefaultIconLoader(iconView, 1) : new j0.d_2(21, iconView, iconUrl));
                return;
            }
            default: {
                // The body is read before the hop to the UI thread, and the raw string goes to
                // CardFreezeRunnable without being parsed here.
                String body = response.body().string();
                ((MainActivity) delegate).runOnUiThread(new CardFreezeRunnable(this, body, 0));
                return;
            }
        }
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture apply(Object input) {
        // The delegate Function runs synchronously on input, and its result is passed straight to
        // e0.j_2.c.
        return e0.j_2.c(((androidx.arch.core.util.Function) delegate).apply(input));
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        switch (kind) {
            case 27: {
                // Offline: the cached list shown at start stays; the refresh indicator stops.
                TransactionsActivity activity = (TransactionsActivity) delegate;
                activity.runOnUiThread(() -> {
                    activity.progressBar.setVisibility(View.GONE);
                    activity.swipeRefresh.setRefreshing(false);
                });
                return;
            }
            case 28: {
                ImageView iconView = (ImageView) delegate;
                iconView.post(new DefaultIconLoader(iconView, 0));
                return;
            }
            default: {
                ((MainActivity) delegate).runOnUiThread(new FreezeFailedRunnable(this, 0));
                return;
            }
        }
    }
}
