// Stands in for the unidentified task type that app.holder.TaskPair pairs with a listener.
package app.holder;

public class c_2 {
}
