// Stands in for Firebase measurement's network-state receiver of the upload controller.
package s6;

public class b1_2 {
    public final n4_2 a;

    public b1_2(n4_2 a) {
        this.a = a;
    }
}
