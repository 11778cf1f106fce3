/*
 * Abstract data-binding base that exposes three rounded image views of one layout as public final
 * fields, set in order by a subclass constructor. It declares no variables, so nothing in the
 * binding writes to these views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class ThreeAvatarBaseBinding extends ViewDataBinding {

    public final RoundedImageView firstImage;
    public final RoundedImageView secondImage;
    public final RoundedImageView thirdImage;

    protected ThreeAvatarBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RoundedImageView firstImage
            , RoundedImageView secondImage
            , RoundedImageView thirdImage
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }
}
