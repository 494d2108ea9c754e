// Stands in for Firebase measurement's service core: the object that owns every measurement component.
package s6;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

import measurement.AppIdentity;
import measurement.MeasurementLog;

public class r1_2 {
    public Context a;
    public h S;
    public e1_2 T;
    public MeasurementLog U;
    public o1_2 V;
    public s4_2 X;
    public Clock Z;
    public v2_2 b0;
    public a1_2 j0;
    public q3_2 client;
    public AppIdentity identity;
    public app.util.ServiceComponent component;

    public q3_2 m() {
        return client;
    }

    public AppIdentity getIdentity() {
        return identity;
    }

    private static void created(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void c(Object component) {
        created(component);
    }

    public static void d(Object component) {
        created(component);
    }

    public static void e(Object component) {
        created(component);
    }

    public static void f(Object component) {
        created(component);
    }
}
