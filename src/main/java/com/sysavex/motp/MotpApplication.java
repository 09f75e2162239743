/*
 * Sets up the application when the process starts: after the base multidex setup, it creates the
 * notification channel and then turns off Crashlytics crash collection.
 */
package com.sysavex.motp;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sysavex.motp.utils.push.MotpNotiManager;

public class MotpApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        new MotpNotiManager().createChannel(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
    }
}
