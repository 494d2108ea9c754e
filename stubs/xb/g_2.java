// Stands in for the result of an unidentified Firebase task chain: CompositeCallback.then hands it
// on (Tasks.forResult) once the step before it succeeded.
package xb;

public class g_2 {
}
