// Stands in for Firebase In-App Messaging's TestDeviceHelper state (a test device, b fresh
// install, c fetch count, d the preferences).
package s6;

public class v0_2 {
    public boolean a;
    public boolean b;
    public int c;
    public Object d;
}
