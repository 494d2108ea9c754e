// Stands in for Firebase measurement's app-identity component (the app id the service logs under).
package measurement;

public class AppIdentity {
    public String appId;

    public String getAppId() {
        return appId;
    }
}
