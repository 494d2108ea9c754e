// Stands in for gRPC's io.grpc.Metadata.Key (a lower-case header name and its marshaller).
package rpc;

import java.util.Locale;

public class HeaderKey {
    public final String name;
    public final Marshaller marshaller;

    public HeaderKey(String name, Marshaller marshaller) {
        // This lower-cases the name but, unlike gRPC, never rejects illegal characters.
        this.name = name.toLowerCase(Locale.ROOT);
        this.marshaller = marshaller;
    }
}
