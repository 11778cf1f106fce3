/*
 * Narrows the return types of RequestBuilder methods so chained calls stay typed as
 * GlideRequestBuilder. Each override calls the superclass method and casts the result. The casts
 * hold because those methods return this builder or a clone of it, and a clone keeps the runtime
 * class.
 */
package com.galtavik.happy.support.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;

public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so new instances come from GlideRequestManager.as.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> pBaseRequestOptions) {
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
    public GlideRequestBuilder<TranscodeType> clone() {
        // The cast holds because clone copies this class.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
}
