/*
 * MessageResultHandler implements it for the deposit and payment screens.
 */
package notify;

/** Result of a message sent to the operators (MessageSender): called on the main thread. */
public interface RequestCallback {
    void onSuccess();

    void onFailure(Exception e);
}
