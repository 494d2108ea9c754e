// Stands in for Firestore's core.Query: a collection path with its filters and ordering fields.
package app.sync;

import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.Filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.ResourceName;

/**
 * Unlike Firestore's core Query, this stub has no limit, bounds, equals or hashCode, so
 * SyncState's maps match only the same instance.
 */
public final class QuerySpec {
    public final ResourceName path;
    public final List<Filter> filters;
    public final List<FieldPath> orderBy;
    public final List<Boolean> descending;

    public QuerySpec(ResourceName path) {
        this(path, Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
    }

    private QuerySpec(ResourceName path, List<Filter> filters, List<FieldPath> orderBy, List<Boolean> descending) {
        this.path = path;
        this.filters = filters;
        this.orderBy = orderBy;
        this.descending = descending;
    }

    public QuerySpec filter(Filter filter) {
        ArrayList<Filter> more = new ArrayList<>(filters);
        more.add(filter);
        return new QuerySpec(path, more, orderBy, descending);
    }

    public QuerySpec orderBy(FieldPath field, boolean descendingOrder) {
        ArrayList<FieldPath> more = new ArrayList<>(orderBy);
        more.add(field);
        ArrayList<Boolean> directions = new ArrayList<>(descending);
        directions.add(descendingOrder);
        return new QuerySpec(path, filters, more, directions);
    }
}
