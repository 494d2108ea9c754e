// Stands in for gRPC's io.grpc.Status (a code and an optional description).
package rpc;

public class RpcStatus {
    public static final RpcStatus UNAVAILABLE = new RpcStatus("UNAVAILABLE", null);

    public final String code;
    public final String description;

    public RpcStatus(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public boolean isOk() {
        return "OK".equals(code);
    }

    public RpcStatus withDescription(String description) {
        return new RpcStatus(code, description);
    }

    /**
     * gRPC's Status also prints its cause; this one prints none.
     */
    @Override
    public String toString() {
        return "Status{code=" + code + ", description=" + description + "}";
    }
}
