// Stands in for androidx.loader's Loader/AsyncTaskLoader state (its fields are package-private).
package loaderbase;

public class DataLoader {
    public Object listener;
    public boolean started;
    public boolean contentChanged;
    public boolean abandoned;
    public boolean reset = true;
    public Object task;
    public Object cancellingTask;
}
