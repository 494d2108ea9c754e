// Stands in for Firebase Performance's com.google.firebase.perf.metrics.AppStartTrace: only the transport that the
// bundled app-start logging runnable (j0.d_2 kind 6) sends its trace through.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.transport.TransportManager;

public class AppStartTrace {
    public final TransportManager transportManager = TransportManager.getInstance();
}
