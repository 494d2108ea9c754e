// Stands in for a Dagger factory that combines two providers with the module.
package app.data;

import app.inject.InstanceSource;
import app.provide.ModuleProvider;

public class CompositeFactory implements InstanceSource {
    public final InstanceSource first;
    public final InstanceSource second;
    public final ModuleProvider module;
    public final int kind;

    public CompositeFactory(InstanceSource first, InstanceSource second, ModuleProvider module, int kind) {
        this.first = first;
        this.second = second;
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new Object[]{first.get(), second.get(), module.get()};
    }
}
