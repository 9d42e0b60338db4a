// Stand-in for the mobile ads SDK's ad request builder.
package unnamed;

import java.util.ArrayList;

public final class RequestBuilder {
    public final ArrayList<String> testDeviceIds = new ArrayList<>();
}
