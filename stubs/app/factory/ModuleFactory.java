// Stands in for a Dagger factory built on a module provider (kind names the provides-method).
package app.factory;

import javax.inject.Provider;
import app.provide.ModuleProvider;

public class ModuleFactory implements Provider<Object> {
    public final ModuleProvider provider;
    public final int kind;

    public ModuleFactory(ModuleProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Every kind yields provider.get() here, where Dagger calls the provides method the
        // factory stands for.
        return provider.get();
    }
}
