// Stands in for the card provider's HTTP API and the operators' message endpoint, which can't be had here: a small
// JDK HTTP server on 127.0.0.1 (free port) that keeps cards and their transactions in memory and answers the POST
// bodies the app sends with the JSON its callbacks parse. start() sets System properties olink.cardApi (base URL,
// substituted for {{CARD_API}} in stubs/seed.json), olink.messageUrl and olink.iconHost (the transaction icons' host,
// which this server does not serve, so rows keep their placeholder icon). Every path takes POST with a JSON body:
//   /card          (api/api websiteURL)      {public_key, card_id, api_endpoint}
//                  -> {"success":true,"response":{"card_detail":{"card_holder_name","card_number","expiry","cvv",
//                     "balance","card_status"}}}  or {"success":false,"message":...}
//   /cards         (api/api cardLink)        {public_key, card_id} -> same answer as /card
//   /transactions  (api/api transactionLink) {public_key, card_id}
//                  -> {"success":true,"response":{"card_transactions":[...]}}  or {"success":false,"message":...}
//   /freeze        (api/api freezeLink)      {action:"freeze"|"unfreeze", card_id, public_key}
//                  -> {"status":true|false,"message":...}; freezing sets card_status "frozen", unfreezing "active"
//   /message       (olink.messageUrl)        {"text":...} -> {"ok":true,"message_id":n}; the text is recorded
// The public key the API accepts is System property olink.cardApiKey (default pk_olink_local, as in the seed).
package olink.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class CardApiServer {
    private static HttpServer server;
    private static final Map<String, JSONObject> cards = new LinkedHashMap<>();
    private static final Map<String, JSONArray> transactions = new LinkedHashMap<>();
    private static final List<String> messages = new ArrayList<>();

    /** Starts the server once; later calls only return its base URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("card API stub server could not start", e);
            }
            server.createContext("/", CardApiServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "card-api-stub");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("olink.cardApi", base);
        System.setProperty("olink.messageUrl", base + "/message");
        System.setProperty("olink.iconHost", base);
        return base;
    }

    /** Test-side setup: adds (or replaces) a card; status is "active", "frozen" or "terminated". */
    public static synchronized void addCard(String cardId, String holderName, String number, String expiry,
                                            String cvv, String balance, String status) {
        try {
            cards.put(cardId, new JSONObject().put("card_holder_name", holderName).put("card_number", number)
                    .put("expiry", expiry).put("cvv", cvv).put("balance", balance).put("card_status", status));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        transactions.put(cardId, new JSONArray());
    }

    /**
     * Test-side setup: adds a transaction to a card, with the keys the app reads: id, amount, narrative, method,
     * status, transactionType, type, reference, createdAt (yyyy-MM-dd'T'HH:mm:ss.SSS'Z').
     */
    public static synchronized void addTransaction(String cardId, JSONObject transaction) {
        transactions.get(cardId).put(transaction);
    }

    public static synchronized String cardStatus(String cardId) {
        JSONObject card = cards.get(cardId);
        return card == null ? null : card.optString("card_status");
    }

    /** The texts posted to the message endpoint, oldest first. */
    public static synchronized List<String> messages() {
        return new ArrayList<>(messages);
    }

    public static synchronized void reset() {
        cards.clear();
        transactions.clear();
        messages.clear();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String answer;
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equals(exchange.getRequestMethod())) {
                code = 405;
                answer = new JSONObject().put("success", false).put("message", "Method not allowed").toString();
            } else {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JSONObject answerJson = answer(path, body);
                if (answerJson == null) {
                    code = 404;
                    answerJson = new JSONObject().put("success", false).put("message", "Not found");
                }
                answer = answerJson.toString();
            }
        } catch (JSONException e) {
            code = 400;
            answer = "{\"success\":false,\"message\":\"Malformed JSON\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static synchronized JSONObject answer(String path, String body) throws JSONException {
        if (path.equals("/message")) {
            String text = body;
            try {
                text = new JSONObject(body).getString("text");
            } catch (JSONException notJson) {
                // plain text bodies are recorded as they are
            }
            messages.add(text);
            return new JSONObject().put("ok", true).put("message_id", messages.size());
        }
        JSONObject request = new JSONObject(body);
        String cardId = request.optString("card_id");
        JSONObject card = cards.get(cardId);
        boolean keyOk = System.getProperty("olink.cardApiKey", "pk_olink_local").equals(request.optString("public_key"));
        switch (path) {
            case "/card":
            case "/cards":
                if (!keyOk || card == null) {
                    return failure("success", keyOk);
                }
                return new JSONObject().put("success", true)
                        .put("response", new JSONObject().put("card_detail", new JSONObject(card.toString())));
            case "/transactions":
                if (!keyOk || card == null) {
                    return failure("success", keyOk);
                }
                return new JSONObject().put("success", true)
                        .put("response", new JSONObject().put("card_transactions", new JSONArray(transactions.get(cardId).toString())));
            case "/freeze":
                if (!keyOk || card == null) {
                    return failure("status", keyOk);
                }
                return freeze(card, request.optString("action"));
            default:
                return null;
        }
    }

    private static JSONObject freeze(JSONObject card, String action) throws JSONException {
        String status = card.getString("card_status");
        String message;
        boolean done = false;
        if (status.equals("terminated")) {
            message = "Card is terminated";
        } else if (action.equals("freeze")) {
            done = status.equals("active");
            message = done ? "Card frozen successfully" : "Card is already frozen";
        } else if (action.equals("unfreeze")) {
            done = status.equals("frozen");
            message = done ? "Card unfrozen successfully" : "Card is not frozen";
        } else {
            message = "Unknown action";
        }
        if (done) {
            card.put("card_status", action.equals("freeze") ? "frozen" : "active");
        }
        return new JSONObject().put("status", done).put("message", message);
    }

    private static JSONObject failure(String flag, boolean keyOk) throws JSONException {
        return new JSONObject().put(flag, false).put("message", keyOk ? "Card not found" : "Invalid public key");
    }
}
