// Stand-in for Glide's CustomTarget.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public abstract class CustomTarget<T> {
    public abstract void onResourceReady(T resource, Transition<? super T> transition);

    public void onLoadFailed(Drawable errorDrawable) {
    }

    /**
     * Optional here, whereas Glide's CustomTarget declares it abstract.
     */
    public void onLoadCleared(Drawable placeholder) {
    }
}
