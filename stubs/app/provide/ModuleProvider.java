// Stands in for a Dagger provider of a component's module (kind names the provides-method).
package app.provide;

import javax.inject.Provider;
import app.module.ModuleConfig;

public class ModuleProvider implements Provider<Object> {
    public final ModuleConfig module;
    public final int kind;

    public ModuleProvider(ModuleConfig module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Returns the module itself, not a Dagger-provided value.
        return module;
    }
}
