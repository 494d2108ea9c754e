// Stands in for Firestore's core.UserData.ParseAccumulator: collects field-mask paths and transforms
// while user data is parsed. Source: 1 set, 2 merge set, 3 update, 4 argument, 5 array argument.
package parsing;

import java.util.ArrayList;
import java.util.HashSet;

import com.bumptech.glide.manager.q_2;

import model.FieldPathKey;
import mutation.FieldTransformEntry;

public final class Accumulator {
    public final int source;
    public final HashSet<FieldPathKey> fieldMask = new HashSet<>();
    public final ArrayList<FieldTransformEntry> transforms = new ArrayList<>();

    public Accumulator(int source, int unused) {
        this.source = source;
    }

    public q_2 rootContext() {
        return new q_2(this, new FieldPathKey(new ArrayList<>()), false, 12);
    }
}
