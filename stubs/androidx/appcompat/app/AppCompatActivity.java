// Stand-in for the AndroidX AppCompatActivity: a plain Activity that owns a lifecycle.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class AppCompatActivity extends Activity implements LifecycleOwner {
    /**
     * Never advanced by activity callbacks, unlike in AndroidX.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
