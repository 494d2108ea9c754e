// Stands in for the holder whose field a carries the gRPC channel in ActionRunnable's case 21.
package z5;

public class j_2 {
    public Object a;
}
