/*
 * Makes the billing bind resolve under Robolectric: the service component is registered with the
 * shadow package manager, with an intent filter for the bind action, and bindService with that
 * intent is answered by the binder of a Robolectric-created StoreBillingService.
 */
package com.valberex.cartoonfilter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.StoreBillingService;

/** Installs the store stand-in: its billing service, found by the bind action and bound to. */
public final class StoreSetup {
    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName("com.android.vending", StoreBillingService.class.getName());
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND")
                .setPackage("com.android.vending").setComponent(name);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // The IfNotPresent form keeps a second install() from adding the component twice.
        pm.addServiceIfNotPresent(name);
        pm.addIntentFilterForService(name, new IntentFilter(bind.getAction()));
        // BillingServiceConnection casts the binder it receives to StoreBillingService.Store.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, name,
                Robolectric.setupService(StoreBillingService.class).onBind(bind));
    }
}
