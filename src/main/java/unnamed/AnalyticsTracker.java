package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class AnalyticsTracker {
    public static AnalyticsTracker instance;
    public SharedPreferences preferences;

    public static void init(Context context) {
        instance = new AnalyticsTracker();
        instance.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
