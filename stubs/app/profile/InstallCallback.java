// Stands in for androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback as MultiAdapter uses it
// (the result half only).
package app.profile;

public interface InstallCallback {
    void onResultReceived(int resultCode, Object resultData);
}
