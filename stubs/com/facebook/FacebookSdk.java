// Stand-in for the Facebook SDK core (com.facebook.FacebookSdk): the app bundles an R8-renamed copy
// of the SDK's internals, whose calls into the public class are these. Only what the app's code uses.
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The SDK's global state: the application context and the Facebook app id, set once by
 * {@link #sdkInitialize} (the SDK's init provider calls it when the app process starts). The app
 * id comes from the manifest meta-data "com.facebook.sdk.ApplicationId"; without it the id is null.
 */
public final class FacebookSdk {
    private static volatile Context applicationContext;
    private static volatile String applicationId;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        if (applicationContext != null) {
            return;
        }
        applicationContext = context.getApplicationContext();
        try {
            ApplicationInfo info = applicationContext.getPackageManager()
                    .getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object id = metaData.get("com.facebook.sdk.ApplicationId");
                applicationId = id != null ? id.toString() : null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            applicationId = null;
        }
    }

    /** The application context; as in the SDK, reading it before initialization throws. */
    public static Context getApplicationContext() {
        Context context = applicationContext;
        if (context == null) {
            throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return context;
    }

    public static String getApplicationId() {
        getApplicationContext();
        return applicationId;
    }
}
