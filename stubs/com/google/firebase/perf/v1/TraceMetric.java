// Stands in for Firebase Performance's trace message com.google.firebase.perf.v1.TraceMetric (a plain class here,
// not a protobuf message); only what the bundled app-start logging runnable (j0.d_2 kind 6) calls.
package com.google.firebase.perf.v1;

public class TraceMetric {
    public static class Builder {
        public TraceMetric build() {
            return new TraceMetric();
        }
    }
}
