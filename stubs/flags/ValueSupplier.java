// Stands in for Firebase measurement's flag value supplier (gives a flag's current value).
package flags;

public interface ValueSupplier {
    Object resolveValue();
}
