// Stands in for Firebase measurement's config lookup (com.google.android.gms.internal.measurement.zzo).
package com.google.android.gms.internal.measurement;

public interface zzo {
    String zza(String key);
}
