// Stand-in for the mobile ads SDK's remote load callback: hands the result to the app's callback.
package unnamed;

public final class RemoteLoadCallback {
    final RewardedLoadCallback callback;
    final RewardedAdHandle ad;

    public RemoteLoadCallback(RewardedLoadCallback callback, RewardedAdHandle ad) {
        this.callback = callback;
        this.ad = ad;
    }

    void loaded() {
        callback.loaded(ad);
    }

    void failed(int code) {
        callback.failed(code);
    }
}
