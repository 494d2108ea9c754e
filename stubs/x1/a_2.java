// Stands in for androidx.core's AutoScrollHelper.ClampedScroller (private): e = start time, f = last delta
// time, g = stop time (-1 while running), h = value at stop, i = ramp-down duration, d = target velocity.
package x1;

public class a_2 {
    public long e = Long.MIN_VALUE;
    public long f;
    public long g = -1;
    public float h;
    public int i;
    public int rampUp = 500;
    public float d;

    public float a(long now) {
        if (now < e) return 0f;
        if (g < 0 || now < g) {
            return 0.5f * Math.max(0f, Math.min(1f, (now - e) / (float) rampUp));
        }
        return (1f - h) + h * Math.max(0f, Math.min(1f, (now - g) / (float) i));
    }
}
