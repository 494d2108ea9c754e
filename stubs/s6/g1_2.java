// Stands in for an upload-controller helper of Firebase measurement.
package s6;

public class g1_2 {
    public final n4_2 a;

    public g1_2(n4_2 a) {
        this.a = a;
    }
}
