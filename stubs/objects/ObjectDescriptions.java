// Stands in for Guava's MoreObjects.toStringHelper(Object).
package objects;

import describe.ObjectDescription;

public class ObjectDescriptions {
    public static ObjectDescription of(Object self) {
        return new ObjectDescription(self.getClass().getSimpleName());
    }
}
