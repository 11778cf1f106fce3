/*
 * Glide target for one image in a batch of album downloads. Every target in the batch shares one
 * counter, one bitmap list and one consumer. Each load that ends, loaded or failed, lowers the
 * counter by one. The target whose decrement reaches zero hands the whole list to the consumer.
 */
package com.galtavik.happy.module.live.present;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class AlbumTarget extends SimpleTarget
{

    final TimerPresenter presenter;
    /**
     * This is a one-element array so that every target of the batch decrements the same count,
     * which starts at the number of URLs.
     */
    final int[] counter;
    final Consumer consumer;
    final List bitmaps;
    final String url;

    public AlbumTarget(
            TimerPresenter presenter,
            int[] counter,
            Consumer consumer,
            List bitmaps, String url)
    {
        this.presenter = presenter;
        this.counter = counter;
        this.consumer = consumer;
        this.bitmaps = bitmaps;
        this.url = url;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition)
    {
        Bitmap bitmap = (Bitmap) resource;
        new StringBuilder().append(Thread.currentThread().getName()).append(" downloadAlbum ").append(url);
        if (bitmap != null)
        {
            // A null resource is skipped, so the list can hold fewer bitmaps than there were URLs.
            bitmaps.add(bitmap);
        }
        // With three URLs the count goes 3, 2, 1, 0, and only the load that ends last calls the
        // consumer.
        if (--counter[0] == 0)
        {
            try
            {
                consumer.accept(bitmaps);
            }
            catch (Exception e)
            {
                // Exceptions from the consumer are printed here and go no further.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onLoadFailed(Drawable placeholder)
    {
        // A failed load still counts, so it never holds back delivery; its bitmap is simply absent
        // from the list.
        if (--counter[0] == 0)
        {
            try
            {
                consumer.accept(bitmaps);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }


}
