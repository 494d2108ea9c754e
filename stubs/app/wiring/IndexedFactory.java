// Stands in for a Dagger factory that depends on the module and one other provider.
package app.wiring;

import app.inject.InstanceSource;
import app.provide.ModuleProvider;

public class IndexedFactory implements InstanceSource {
    public final int kind;
    public final ModuleProvider module;
    public final InstanceSource source;

    public IndexedFactory(int kind, ModuleProvider module, InstanceSource source) {
        this.kind = kind;
        this.module = module;
        this.source = source;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
