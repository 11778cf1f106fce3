package com.galtavik.happy.support.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Keeps option chains typed as GlideRequestOptions. The overridden a(...) methods route into the
 * typed methods below.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public RequestOptions a(int i) {
        return placeholder(i);
    }

    @Override
    public RequestOptions a(Transformation transformation) {
        return transform(transformation);
    }

    public GlideRequestOptions placeholder(int i) {
        // Calls super.a, not this.a, because this.a would loop back into placeholder.
        return (GlideRequestOptions) super.a(i);
    }

    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        // Calls super.a for the same reason as placeholder.
        return (GlideRequestOptions) super.a(transformation);
    }

    @Override
    public GlideRequestOptions apply(RequestOptions pBaseRequestOptions) {
        return (GlideRequestOptions) super.apply(pBaseRequestOptions);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return (GlideRequestOptions) super.a();
    }
}
