// Stands in for Firebase measurement's event interceptor binder (com.google.android.gms.internal.measurement.zzde).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzde {
    void zzf(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
