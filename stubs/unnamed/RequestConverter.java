// Stand-in for the mobile ads SDK's request converter: the request as sent to the ad network.
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class RequestConverter {
    public static final RequestConverter INSTANCE = new RequestConverter();

    public Bundle convert(Context context, RequestConfig config) {
        Bundle request = new Bundle();
        request.putString("app", context.getPackageName());
        request.putStringArrayList("testDevices", config.testDeviceIds);
        return request;
    }
}
