// Stands in for the Firebase In-App Messaging holder that receives a deferred component (a).
package ta;

public class f0_2 {
    public Object a;
}
