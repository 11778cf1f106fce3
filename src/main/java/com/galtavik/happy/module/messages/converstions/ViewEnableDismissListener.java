/*
 * Re-enables the given view when the popup closes, undoing the anchor.setEnabled(false) done
 * before the popup is shown.
 */
package com.galtavik.happy.module.messages.converstions;

import android.view.View;
import android.widget.PopupWindow;

public final class ViewEnableDismissListener implements PopupWindow.OnDismissListener {
    public final View view;

    public ViewEnableDismissListener(final View view) {
        this.view = view;
    }

    @Override
    public final void onDismiss() {
        view.setEnabled(true);
    }
}
