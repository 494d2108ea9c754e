// Stands in for Dagger's DoubleCheck.provider: the wrapped factory runs once, later calls get the
// same instance.
package app.inject;

import javax.inject.Provider;

public final class CachedSources implements Provider<Object> {
    private static final Object UNSET = new Object();
    private final Provider<Object> factory;
    private volatile Object instance = UNSET;

    private CachedSources(Provider<Object> factory) {
        this.factory = factory;
    }

    public static Provider<Object> wrap(Provider<Object> factory) {
        return factory instanceof CachedSources ? factory : new CachedSources(factory);
    }

    /**
     * This has no recursion check, unlike Dagger's DoubleCheck, which throws when a nested call
     * stored a different instance.
     */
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
