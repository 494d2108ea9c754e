// Stands in for the callback of Firebase measurement's trigger-URI registration.
package measurement;

public interface TriggerCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
