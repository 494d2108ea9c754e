// Stands in for the Dagger factory of a component's top-level singleton.
package app.support;

import app.inject.InstanceSource;

public class SingletonFactory implements InstanceSource {
    public final InstanceSource source;

    public SingletonFactory(InstanceSource source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
