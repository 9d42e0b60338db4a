// Stand-in for the Play Billing library's logging and response-bundle helpers.
package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class BillingLogger {
    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }

    public static int getResponseCode(Bundle bundle, String tag) {
        // Nothing is logged here, unlike the library's helper, which also accepts a code stored as
        // a Long.
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE");
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
