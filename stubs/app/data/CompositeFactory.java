// Stands in for a Dagger factory that combines two providers with the module.
package app.data;

import javax.inject.Provider;
import app.provide.ModuleProvider;

public class CompositeFactory implements Provider<Object> {
    public final Provider<Object> first;
    public final Provider<Object> second;
    public final ModuleProvider module;
    public final int kind;

    public CompositeFactory(Provider<Object> first, Provider<Object> second, ModuleProvider module, int kind) {
        this.first = first;
        this.second = second;
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // This returns the three values as an array and ignores kind, where a Dagger factory
        // returns the result of one provides method.
        return new Object[]{first.get(), second.get(), module.get()};
    }
}
