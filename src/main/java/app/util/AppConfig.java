/*
 * Holds configuration read once at construction. It keeps the application context instead of the
 * context passed in. When a local configuration object is supplied, its identifiers, enabled flag,
 * creation time, version and settings are copied into public fields. With no such object, enabled
 * stays true and the other fields keep their Java defaults.
 */
package app.util;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.internal.measurement.zzdh;

public final class AppConfig {
  public String appId;
  public String appInstanceId;
  public String gmpAppId;
  public long creationTime;
  public String appVersion;
  public Boolean dataCollectionDefaultEnabled;
  public final Long startTime;
  public zzdh settings;
    public final Context context;
    public boolean enabled;

  public AppConfig(Context context, zzdh localConfig, Long startTime) {
      enabled = true;
    com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
    Context applicationContext = context.getApplicationContext();
    com.google.android.gms.common.internal.Preconditions.checkNotNull(applicationContext);
    this.context = applicationContext;
    this.startTime = startTime;
    if (localConfig != null) {
      this.settings = localConfig;
      this.appId = localConfig.zzf;
      this.appInstanceId = localConfig.zze;
      this.gmpAppId = localConfig.zzd;
      this.enabled = localConfig.zzc;
      this.creationTime = localConfig.zzb;
      this.appVersion = localConfig.zzh;
      BaseBundle extras = localConfig.zzg;
      if (extras != null) {
        // The flag defaults to true when the bundle lacks the key. When the bundle itself is null,
        // the field stays null.
        this.dataCollectionDefaultEnabled = extras.getBoolean("dataCollectionDefaultEnabled", true);
      }
    }
  }
}
