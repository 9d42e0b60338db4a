// Stand-in for the AndroidX MultiDexApplication: a plain Application.
package androidx.multidex;

import android.app.Application;

/**
 * Unlike AndroidX's class, attachBaseContext does not install secondary dex files.
 */
public class MultiDexApplication extends Application {
}
