// Stands in for androidx.loader's LoaderManagerImpl.LoaderViewModel (private): the loaders kept per owner.
package app.camera;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import collections.IntSparseArray;

public class LoaderViewModel extends ViewModel {
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new LoaderViewModel();
        }
    };

    public final IntSparseArray loaders = new IntSparseArray();
}
