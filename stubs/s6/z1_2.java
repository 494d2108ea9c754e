// Stands in for a Firebase measurement service binder call holder (a is the upload controller).
package s6;

public class z1_2 {
    public n4_2 a;
}
