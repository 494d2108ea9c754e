// Stands in for Firebase measurement's dynamite service entry point (a is its measurement service).
package com.google.android.gms.measurement.internal;

import s6.r1_2;

public class AppMeasurementDynamiteService {
    public r1_2 a;
}
