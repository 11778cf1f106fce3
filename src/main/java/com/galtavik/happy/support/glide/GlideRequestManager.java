/*
 * Makes Glide hand out GlideRequestBuilder and GlideRequestOptions. Because as() always builds a
 * GlideRequestBuilder, and asBitmap and load go through as(), their casts hold. Options passed in
 * are converted into GlideRequestOptions before they are stored.
 */
package com.galtavik.happy.support.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // A plain RequestOptions is copied onto a fresh GlideRequestOptions, so the stored
            // options always have the subclass type.
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }

    @Override
    public RequestBuilder as(Class clazz) {
        return new GlideRequestBuilder(glide, this, clazz, context);
    }
}
