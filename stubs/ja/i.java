// Stands in for Firebase In-App Messaging's TriggeringCondition proto: B = the trigger
// (e.g. ON_FOREGROUND), A = the analytics event whose name (B) triggers it.
package ja;

public class i {
    public String trigger = "";
    public Event event = new Event();

    public String B() {
        return trigger;
    }

    public Event A() {
        return event;
    }

    public static class Event {
        public String name = "";

        public String B() {
            return name;
        }
    }
}
