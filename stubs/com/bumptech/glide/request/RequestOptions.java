// Stand-in for Glide's RequestOptions: the override size.
package com.bumptech.glide.request;

public class RequestOptions {
    public int width, height;

    public RequestOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
