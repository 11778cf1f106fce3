package com.galtavik.happy;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * A WebView takes its frame through its engine (WebView.setFrame hands it to the engine, which sets the view's
 * frame); Robolectric's WebView has no engine, so it stays 0x0 whatever its layout gives it. With this shadow it
 * takes the frame that its parent lays out, as on a device.
 */
@Implements(WebView.class)
public class FramedWebView extends ShadowWebView {
    @RealObject
    private WebView webView;

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        // @Direct calls View.setFrame itself, bypassing this shadow, so it doesn't recurse and the
        // view keeps the frame its parent gives.
        return reflector(ViewFrame.class, webView).setFrame(left, top, right, bottom);
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
