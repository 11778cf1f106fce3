package com.galtavik.happy.support.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * If a() is not already a GlideRequestOptions, b is first merged into a new one, so settings
     * already in b survive and b ends up as that type.
     */
    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).placeholder(resourceId);
        } else {
            b = new GlideRequestOptions().apply(b)
                    .placeholder(resourceId);
        }

        return this;
    }

    /**
     * Same merge-then-set pattern as placeholder.
     */
    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).transform(transformation);
        } else {
            b = new GlideRequestOptions().apply(b)
                    .transform(transformation);
        }

        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(RequestOptions pBaseRequestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(pBaseRequestOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Integer pInteger) {
        return (GlideRequestBuilder<TranscodeType>) super.load(pInteger);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The cast assumes super.b() returns an instance of this class.
        return (GlideRequestBuilder) super.b();
    }
}
