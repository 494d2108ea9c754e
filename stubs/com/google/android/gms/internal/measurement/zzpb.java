// Stands in for Firebase measurement's flag accessors (com.google.android.gms.internal.measurement.zzpb):
// each returns the flag's default value.
package com.google.android.gms.internal.measurement;

public final class zzpb {
    public static long zzab() {
        return 0L;
    }

    public static long zzX() {
        return 8L;
    }
}
