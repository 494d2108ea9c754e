// Stands in for the CameraX futures completer that a timeout completes (complete = set).
package futures;

public interface ResultCompleter {
    boolean complete(Object value);
}
