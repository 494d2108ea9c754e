// Stands in for Firestore's core.UserData.ParseContext (the shrunk build placed it under this name):
// the field path being parsed and the accumulator it reports to.
package com.bumptech.glide.manager;

import java.util.List;

import model.FieldPathKey;
import parsing.Accumulator;

public final class q_2 {
    // Whether the value is an element of an array.
    public final boolean b;
    // The accumulator.
    public final Object c;
    // The path, null inside arrays.
    public final Object d;

    public q_2(Accumulator accumulator, FieldPathKey path, boolean arrayElement, int unused) {
        this.c = accumulator;
        this.d = path;
        this.b = arrayElement;
    }

    // CameraX's AndroidImageReaderProxy is merged into this name too: the ImageReader it wraps.
    public android.media.ImageReader imageReader;

    public q_2(android.media.ImageReader imageReader) {
        this(null, null, false, 0);
        this.imageReader = imageReader;
    }

    // Whether the data is written (set, merge set or update) rather than a query argument.
    public boolean t() {
        int source = ((Accumulator) c).source;
        return source == 1 || source == 2 || source == 3;
    }

    public RuntimeException o(String reason) {
        FieldPathKey path = (FieldPathKey) d;
        String where = path == null || path.isEmpty() ? "" : " (found in field " + path + ")";
        return new IllegalArgumentException("Invalid data. " + reason + where);
    }

    // Checks one field name.
    public void F(String segment) {
        if (segment.isEmpty()) {
            throw o("Document fields must not be empty");
        }
        if (t() && segment.startsWith("__") && segment.endsWith("__")) {
            throw o("Document fields cannot begin and end with \"__\"");
        }
    }

    // The context of a field below this one.
    public q_2 m(FieldPathKey field) {
        FieldPathKey path = (FieldPathKey) d;
        FieldPathKey child = path;
        if (path != null) {
            for (String segment : field.segments) {
                child = child.append(segment);
            }
        }
        q_2 context = new q_2((Accumulator) c, child, false, 12);
        if (child != null) {
            List<String> segments = child.segments;
            for (String segment : segments) {
                context.F(segment);
            }
        }
        return context;
    }

    // Adds a path to the field mask.
    public void b(FieldPathKey path) {
        ((Accumulator) c).fieldMask.add(path);
    }
}
