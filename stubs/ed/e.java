// Stands in for the unidentified library type returned by MaterialUtils.getController() (declared only).
package ed;

public class e {
}
