// Stands in for Firebase measurement's "app went to the background" task data.
package s6;

public class v3_2 {
    public long a;
    public long b;
    public e0.i c;
}
