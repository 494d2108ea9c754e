// Stands in for Firebase measurement's InitializationParams (com.google.android.gms.internal.measurement.zzdh).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class zzdh {
    public long zzb;
    public boolean zzc;
    public String zzd;
    public String zze;
    public String zzf;
    public Bundle zzg;
    public String zzh;
}
