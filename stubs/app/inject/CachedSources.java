// Stands in for Dagger's DoubleCheck.provider: the wrapped factory runs once, later calls get the
// same instance.
package app.inject;

public final class CachedSources implements InstanceSource {
    private static final Object UNSET = new Object();
    private final InstanceSource factory;
    private volatile Object instance = UNSET;

    private CachedSources(InstanceSource factory) {
        this.factory = factory;
    }

    public static InstanceSource wrap(InstanceSource factory) {
        return factory instanceof CachedSources ? factory : new CachedSources(factory);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = factory.get();
                    instance = result;
                }
            }
        }
        return result;
    }
}
