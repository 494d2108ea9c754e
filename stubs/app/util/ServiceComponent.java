// Stands in for a Firebase measurement component that can be flushed.
package app.util;

public class ServiceComponent {
    public void flush() {
    }
}
