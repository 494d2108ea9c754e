// Stands in for an R8-merged holder class: b holds the Firebase measurement service of the posted task.
package g;

public class v_2 {
    public Object b;
}
