/*
 * Base for dialog bindings whose layout has a root LinearLayout and ten more views.
 * DialogReminderWhiteBinding and DialogStarInfoBinding each map eleven tagged views and pass slot
 * 0 as the root and slots 1 to 10 as the remaining parameters, in order. Every field is final, so
 * a binding can never be pointed at other views later.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog to confirm: its confirm and cancel buttons, or the work info an anchor confirms (whom they belong and report to, their id) with its submit, confirmed and help buttons.
 */
public abstract class ConfirmDialogBinding extends ViewDataBinding {
    /**
     * Root of the dialog layout; both subclasses here pass their binding slot 0 into it.
     */
    public final LinearLayout root;
    public final TextView confirmButton;
    public final TextView cancelButton;
    public final TextView belongToText;
    public final TextView reportToText;
    public final TextView userIdText;
    public final TextView unconfirmedTip;
    public final LinearLayout unconfirmedLayout;
    public final TextView confirmedButton;
    public final TextView submitButton;
    public final TextView helpButton;

    /**
     * Parameter order is the contract with subclasses: counting root as 0, the k-th view argument
     * is taken from mapped slot k, so inserting or reordering a parameter shifts every later view.
     */
    protected ConfirmDialogBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            LinearLayout root,
            TextView confirmButton,
            TextView cancelButton,
            TextView belongToText,
            TextView reportToText,
            TextView userIdText,
            TextView unconfirmedTip,
            LinearLayout unconfirmedLayout,
            TextView confirmedButton,
            TextView submitButton,
            TextView helpButton) {
        super(bindingComponent, _root, localFieldCount);
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.belongToText = belongToText;
        this.reportToText = reportToText;
        this.userIdText = userIdText;
        this.unconfirmedTip = unconfirmedTip;
        this.unconfirmedLayout = unconfirmedLayout;
        this.confirmedButton = confirmedButton;
        this.submitButton = submitButton;
        this.helpButton = helpButton;
    }
}
