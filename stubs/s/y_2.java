// Stands in for CameraX Camera2CameraImpl (androidx.camera.camera2.internal): i0 = its metering
// repeating session, a_3 = the use case attach state; t logs, K updates the session config, w names
// the metering session's use case.
package s;

public final class y_2 {
    public h1_2 i0;
    public final b0.i2_2 a_3 = new b0.i2_2();
    public final StringBuilder log = new StringBuilder();
    public int sessionConfigUpdates;

    public static String w(h1_2 session) {
        return "MeteringRepeating" + session.hashCode();
    }

    public void t(String message) {
        log.append(message).append('\n');
    }

    /**
     * Only counts calls; CameraX rebuilds the session config here.
     */
    public void K() {
        sessionConfigUpdates++;
    }
}
