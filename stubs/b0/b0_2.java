// Stands in for datatransport-cct's CctTransportBackend.HttpResponse.
package b0;

import java.net.URL;

public class b0_2 {
    public final int a;
    public final URL b;
    public final long c;

    public b0_2(int code, URL redirectUrl, long nextRequestMillis) {
        this.a = code;
        this.b = redirectUrl;
        this.c = nextRequestMillis;
    }
}
