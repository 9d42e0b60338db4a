// Stand-in for the mobile ads SDK's ad request.
package unnamed;

import java.util.ArrayList;

public final class RequestConfig {
    public final ArrayList<String> testDeviceIds;

    public RequestConfig(RequestBuilder builder) {
        testDeviceIds = new ArrayList<>(builder.testDeviceIds);
    }
}
