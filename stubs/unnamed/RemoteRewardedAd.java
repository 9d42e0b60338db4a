// Stand-in for the mobile ads SDK's remote rewarded ad interface.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

public interface RemoteRewardedAd {
    void loadAd(Bundle request, RemoteLoadCallback callback) throws RemoteException;

    void show(Activity activity, RewardedLoadCallback callback);
}
