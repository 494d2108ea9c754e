// Stands in for datatransport-cct's CctTransportBackend: a = its JSON data encoder, g = read
// timeout in ms.
package z4;

public class b_2 {
    public pe.a1_2 a;
    public int g = 40000;
}
