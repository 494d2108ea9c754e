// Stands in for a Firebase measurement value wrapper (com.google.android.gms.internal.measurement.zzt).
package com.google.android.gms.internal.measurement;

public class zzt {
    public final Object zza;

    public zzt(Object value) {
        this.zza = value;
    }
}
