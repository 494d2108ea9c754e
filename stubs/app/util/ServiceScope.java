// Stands in for Firebase measurement's scope interface (context, component, clock, environment, scheduler).
package app.util;

import android.content.Context;

import environment.Environment;

public interface ServiceScope {
    Context getContext();

    ServiceComponent getServiceComponent();

    com.google.android.gms.common.util.Clock getPlatformInfo();

    Environment getEnvironment();

    s6.o1_2 getScheduler();
}
