// Stand-in for Glide's Transition; nothing animates here.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
