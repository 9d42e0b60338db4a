// Stand-in for the AndroidX AppCompatActivity: a plain Activity that owns a lifecycle.
package androidx.appcompat.app;

import android.app.Activity;

import unnamed.Lifecycle;
import unnamed.LifecycleOwner;
import unnamed.LifecycleRegistry;

public class AppCompatActivity extends Activity implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
