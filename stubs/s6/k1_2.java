// Stands in for the Firebase measurement context object handed to the upload controller.
package s6;

public class k1_2 {
    public Object X;
}
