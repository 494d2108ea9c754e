// Stands in for a datatransport TransportScheduleCallback (kind 0 ignores the outcome).
package b5;

public class t_2 {
    public final int kind;

    public t_2(int kind) {
        this.kind = kind;
    }

    /** Called with null when the event was scheduled, else with the failure. */
    public void a(Exception failure) {
    }
}
