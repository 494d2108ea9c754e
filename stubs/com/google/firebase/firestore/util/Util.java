// Stands in for com.google.firebase.firestore.util.Util (collectUpdateArguments).
package com.google.firebase.firestore.util;

import java.util.ArrayList;
import java.util.List;

public final class Util {
    // [field, value, more...]: the field/value pairs of update(field, value, moreFieldsAndValues...).
    public static List<Object> collectUpdateArguments(int fieldPathOffset, Object field, Object val, Object[] fieldsAndValues) {
        if (fieldsAndValues.length % 2 == 1) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
        }
        List<Object> argumentList = new ArrayList<>();
        argumentList.add(field);
        argumentList.add(val);
        for (Object o : fieldsAndValues) {
            argumentList.add(o);
        }
        // Unlike Firestore, no String-or-FieldPath check on field slots; fieldPathOffset is
        // ignored.
        return argumentList;
    }
}
