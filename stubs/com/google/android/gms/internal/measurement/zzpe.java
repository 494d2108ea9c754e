// Stands in for Firebase measurement's flag accessors (com.google.android.gms.internal.measurement.zzpe):
// each returns the flag's default value.
package com.google.android.gms.internal.measurement;

public final class zzpe {
    public static long zza() {
        return -1L;
    }
}
