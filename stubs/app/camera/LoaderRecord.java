// Stands in for androidx.loader's LoaderManagerImpl.LoaderInfo (private): a loader, its callbacks and data.
package app.camera;

import androidx.lifecycle.MutableLiveData;

import loaderbase.DataLoader;
import loaders.LoaderObserver;

public class LoaderRecord extends MutableLiveData {
    public DataLoader loader;
    public LoaderObserver callbacks;
    public int activeCount;

    public Object getData() {
        return getValue();
    }
}
