// Stands in for Firebase Performance's com.google.firebase.perf.transport.TransportManager: nothing is uploaded;
// logged traces are kept in memory.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.ArrayList;
import java.util.List;

public class TransportManager {
    private static final TransportManager instance = new TransportManager();
    public final List<TraceMetric> logged = new ArrayList<>();

    public static TransportManager getInstance() {
        return instance;
    }

    /**
     * appState is ignored and the trace is only kept in the list; the real manager queues it for
     * upload.
     */
    public synchronized void log(TraceMetric traceMetric, ApplicationProcessState appState) {
        logged.add(traceMetric);
    }
}
