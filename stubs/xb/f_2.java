// Stands in for the value of the step before, in the same unidentified Firebase task chain
// (CompositeCallback.then ignores it).
package xb;

public class f_2 {
}
