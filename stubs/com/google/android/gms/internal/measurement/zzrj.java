// Stands in for Firebase measurement's flag accessors (com.google.android.gms.internal.measurement.zzrj):
// each returns the flag's default value.
package com.google.android.gms.internal.measurement;

public final class zzrj {
    public static boolean zzh() {
        return false;
    }

    public static boolean zzg() {
        return false;
    }
}
