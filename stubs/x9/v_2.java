// Stands in for datatransport-cct's CctTransportBackend.HttpRequest: b = URL, c = request body,
// d = API key (may be null).
package x9;

public class v_2 {
    public Object b;
    public Object c;
    public Object d;
}
