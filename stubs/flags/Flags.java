// Stands in for Firebase measurement's flag registry: every flag adds itself to ENTRIES when created.
package flags;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Flags {
    public static final List ENTRIES = new CopyOnWriteArrayList();
}
