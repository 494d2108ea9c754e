/*
 * Builds the JSON body, posts it with a new OkHttpClient and returns at once. The call runs
 * asynchronously, and its outcome reaches the callback only after being posted to the main looper.
 */
package messaging;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import notify.RequestCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a text message to the operators' endpoint (System property olink.messageUrl) as {"text": ...}. The reply
 * is handed to the callback on the main thread through j0.d_2 kinds 22 (network failure) and 23 (HTTP reply).
 */
public final class MessageSender {
    public static void send(String text, final RequestCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        String json;
        try {
            json = new JSONObject().put("text", text).toString();
        } catch (JSONException e) {
            // On a JSONException, the body falls back to an empty JSON object.
            json = "{}";
        }
        Request request = new Request.Builder()
                .url(System.getProperty("olink.messageUrl"))
                .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")))
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(new j0.d_2(22, e, callback));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read, so the response is closed before being handed on; only
                // its status and headers stay usable.
                response.close();
                mainHandler.post(new j0.d_2(23, response, callback));
            }
        });
    }
}
