/*
 * Sets up the app's shared objects when the process starts: logging is turned off, then analytics,
 * the gallery loader, app config and purchase state are initialised, purchase state is set to mode
 * 2, and billing starts last.
 */
package com.valberex.cartoonfilter.app;

import androidx.multidex.MultiDexApplication;

import unnamed.GalleryLoader;
import unnamed.LogConfig;
import unnamed.AnalyticsTracker;
import unnamed.PurchaseState;
import unnamed.BillingManager;
import unnamed.AppConfig;

public class MyApplication extends MultiDexApplication {

  @Override
  public void onCreate() {
    super.onCreate();
    LogConfig.setEnabled(false);
    AnalyticsTracker.init(this);
    GalleryLoader.init(this);
    AppConfig.init(this);
    PurchaseState.init(this);
    PurchaseState.getInstance().setMode(2);
    BillingManager.init();
  }

}
