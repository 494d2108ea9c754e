// Stands in for gRPC's ClientCalls.rejectRunnableOnExecutor (set by GRPC_CLIENT_CALL_REJECT_RUNNABLE).
package rpc;

public class ExecutorPolicy {
    public static final boolean rejectAfterShutdown = Boolean.parseBoolean(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"));
}
