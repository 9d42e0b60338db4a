// Stand-in for Glide's entry point: with(activity) gives the activity's RequestManager.
package com.bumptech.glide;

import android.app.Activity;

public class Glide {
    public static RequestManager with(Activity activity) {
        // A new manager on every call, not tied to the activity's lifecycle as in Glide.
        return new RequestManager(activity);
    }
}
