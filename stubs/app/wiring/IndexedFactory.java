// Stands in for a Dagger factory that depends on the module and one other provider.
package app.wiring;

import javax.inject.Provider;
import app.provide.ModuleProvider;

public class IndexedFactory implements Provider<Object> {
    public final int kind;
    public final ModuleProvider module;
    public final Provider<Object> source;

    public IndexedFactory(int kind, ModuleProvider module, Provider<Object> source) {
        this.kind = kind;
        this.module = module;
        this.source = source;
    }

    @Override
    public Object get() {
        // Skips the module's provides-method Dagger would call.
        return source.get();
    }
}
