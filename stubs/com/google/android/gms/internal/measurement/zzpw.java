// Stands in for Firebase measurement's flag accessors (com.google.android.gms.internal.measurement.zzpw):
// each returns the flag's default value.
package com.google.android.gms.internal.measurement;

public final class zzpw {
    public static boolean zzb() {
        return false;
    }
}
