// Stand-in for Google Play services' GoogleApiAvailability, which can't be had here: the services
// count as available when the phone has their package installed.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class GoogleApiAvailability {
    public static final int SUCCESS = 0, SERVICE_MISSING = 1;
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        try {
            // The real call also reports outdated or disabled services.
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
    }

    /** Play services can't be installed from here: nothing happens. */
    public Object makeGooglePlayServicesAvailable(Context context) {
        return null;
    }
}
