// Stands in for com.google.firebase.firestore.Filter: one field condition of a query.
package com.google.firebase.firestore;

import java.util.List;
import java.util.Objects;

public class Filter {
    final FieldPath field;
    final boolean arrayContains;
    final Object value;

    private Filter(FieldPath field, boolean arrayContains, Object value) {
        this.field = field;
        this.arrayContains = arrayContains;
        this.value = value;
    }

    public static Filter equalTo(String field, Object value) {
        return new Filter(FieldPath.parse(field), false, value);
    }

    public static Filter arrayContains(FieldPath field, Object value) {
        return new Filter(field, true, value);
    }

    // Whether a stored field value (decoded to Java) passes this filter.
    public boolean matches(Object fieldValue) {
        if (arrayContains) {
            if (!(fieldValue instanceof List)) {
                return false;
            }
            for (Object element : (List<?>) fieldValue) {
                if (same(element, value)) {
                    return true;
                }
            }
            return false;
        }
        // In this stub a null filter value matches nothing, unlike Firestore, where equalTo(field,
        // null) matches documents whose field holds null.
        return fieldValue != null && same(fieldValue, value);
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }
}
