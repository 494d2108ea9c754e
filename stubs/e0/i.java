// Stands in for an R8-merged holder class: c holds the owner object of the posted task.
package e0;

public class i {
    public Object c;
}
