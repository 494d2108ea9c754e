// Stands in for gRPC's io.grpc.Metadata.AsciiMarshaller.
package rpc;

public interface Marshaller {
    String toAsciiString(Object value);

    Object parseAsciiString(String serialized);
}
