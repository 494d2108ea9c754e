// Stands in for datatransport's TransportImpl: k queues an event for its context and asks the
// runtime to upload it.
package a0;

import java.util.ArrayList;

import b5.j_2;
import b5.t_2;
import b5.u_2;
import y4.a_2;

public class p_2 {
    public j_2 c;

    public void k(a_2 event, t_2 callback) {
        com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader uploader = u_2.a().d;
        synchronized (uploader) {
            uploader.pending.computeIfAbsent(c.backendName, k -> new ArrayList<>()).add(event.a);
        }
        // The callback gets null at once on the calling thread, before any upload, whereas the
        // library reports from its scheduler's executor.
        callback.a(null);
        uploader.e(c.b(event.b), 1);
    }
}
