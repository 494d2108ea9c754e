// Stands in for Firebase measurement's activity-lifecycle (session) component.
package s6;

import app.util.MeasurementComponent;

public class y3_2 extends MeasurementComponent {
    public boolean e;
    public x3 S;
}
