// Stands in for Firebase measurement's log callback (com.google.android.gms.internal.measurement.zzr).
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzr {
    void zza(int messageType, String message, List data, boolean show, boolean forceDialog);
}
