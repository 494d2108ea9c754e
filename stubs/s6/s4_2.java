// Stands in for Firebase measurement's utilities component.
package s6;

import app.util.MeasurementComponent;

public class s4_2 extends MeasurementComponent {
    public int serviceVersion;
    public long triggerEligibility;

    /** Version of the measurement service available. */
    public int n1() {
        return serviceVersion;
    }

    /** 1 when the app may register triggers. */
    public long o1() {
        return triggerEligibility;
    }

    /** Whether packageName is the one named in the config. */
    public boolean W0(String packageName, String configured) {
        return packageName != null && packageName.equals(configured);
    }
}
