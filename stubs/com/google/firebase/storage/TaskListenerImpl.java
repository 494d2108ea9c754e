// Stands in for Firebase Storage's listener bookkeeping (com.google.firebase.storage.TaskListenerImpl): only the
// fields that the bundled listener-removal runnable (TaskRunnable kind 12) clears under the task's syncObject.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TaskListenerImpl {
    public final HashMap<Object, Object> handlerMap = new HashMap<>();
    public final ConcurrentLinkedQueue<Object> listenerQueue = new ConcurrentLinkedQueue<>();
    public final UploadTask task;

    public TaskListenerImpl(UploadTask task) {
        this.task = task;
    }
}
