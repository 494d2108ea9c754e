// Stands in for javax.inject.Provider (a Dagger component's provider).
package app.inject;

public interface InstanceSource {
    Object get();
}
