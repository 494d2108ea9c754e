// Stands in for an unidentified listener interface MultiAdapter declares (no member of it is called).
package app.web;

public interface WebEventListener {
}
