// Stands in for Firebase measurement's flag table (the flags the code reads).
package s6;

public final class g0_2 {
    public static final f0_2 D = new f0_2("upload.minimum_delay", 500L);
    public static final f0_2 E = new f0_2("sgtm.batch.minimum_latency", 5000L);
    public static final f0_2 S0 = new f0_2("sgtm.upload_on_background", Boolean.FALSE);
    public static final f0_2 u0 = new f0_2("trigger_uris.retention_millis", 86400000L);
    public static final f0_2 classifyTriggerErrors = new f0_2("trigger.classify_errors", Boolean.TRUE);
    public static final f0_2 maxTriggerRetryDelay = new f0_2("trigger.max_retry_delay_seconds", 8);
}
