// Stands in for androidx.loader's LoaderManagerImpl.LoaderObserver (private).
package loaders;

public class LoaderObserver {
    public boolean deliveredData;
}
