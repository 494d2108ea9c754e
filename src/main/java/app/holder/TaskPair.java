/*
 * Holds a task and its listener together in two final fields.
 */
package app.holder;

public final class TaskPair {
    public final c_2 task;
    public final l8.b_2 listener;

    public TaskPair(c_2 task, l8.b_2 listener) {
        this.task = task;
        this.listener = listener;
    }
}
