// Stands in for Firebase measurement's ServiceConnection to AppMeasurementService (c is its client).
package s6;

public class p3_2 {
    public q3_2 c;
}
