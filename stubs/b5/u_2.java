// Stands in for datatransport's TransportRuntime: d is its uploader.
package b5;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

public class u_2 {
    private static u_2 instance;
    public final Uploader d = new Uploader();

    public static synchronized u_2 a() {
        // Made on demand; TransportRuntime throws if uninitialized.
        if (instance == null) {
            instance = new u_2();
        }
        return instance;
    }
}
