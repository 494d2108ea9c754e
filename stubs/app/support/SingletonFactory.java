// Stands in for the Dagger factory of a component's top-level singleton.
package app.support;

import javax.inject.Provider;

public class SingletonFactory implements Provider<Object> {
    public final Provider<Object> source;

    public SingletonFactory(Provider<Object> source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
