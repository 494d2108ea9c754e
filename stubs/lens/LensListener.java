// Stands in for the listener a ListenerRegistry takes (unidentified library callback).
package lens;

public interface LensListener {
}
