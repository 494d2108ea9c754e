// Stands in for datatransport's Uploader: sends the events queued for a context.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import b5.j_2;

public class Uploader {
    public final Map<String, List<Object>> pending = new HashMap<>();

    /** Uploads what is queued for the context's backend (attempt counts the tries). */
    public synchronized void e(j_2 context, int attempt) {
        // Drops queued events, logging a count, instead of sending them anywhere.
        List<Object> events = pending.remove(context.backendName);
        int count = events == null ? 0 : events.size();
        Log.d("TRuntime.Uploader", "Upload for context " + context.backendName + " attempt " + attempt + ": " + count + " events");
    }
}
