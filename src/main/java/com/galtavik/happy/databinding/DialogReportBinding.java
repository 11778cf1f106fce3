/*
 * Holds the report dialog's views for a data binding subclass: a close icon, four reason rows each
 * paired with a radio button, a description field with a counter text, and report and block
 * buttons. DialogReportBinding2 fills it from its tagged slots 1 to 13 and keeps slot 0, the root,
 * for itself. Every field is final, so the views stay the same for the binding's whole life.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * The report dialog: four reason rows, a description with its length, and the report and block buttons.
 */
public abstract class DialogReportBinding extends ViewDataBinding {
    public final ImageView closeButton;
    /**
     * Each reason row and its RadioButton are separate fields that alternate, row then button, in
     * the constructor, so every pair must be passed side by side.
     */
    public final LinearLayout firstReasonRow;
    public final RadioButton firstReasonButton;
    public final LinearLayout secondReasonRow;
    public final RadioButton secondReasonButton;
    public final LinearLayout thirdReasonRow;
    public final RadioButton thirdReasonButton;
    public final LinearLayout fourthReasonRow;
    public final RadioButton fourthReasonButton;
    public final EditText descriptionEdit;
    public final TextView countText;
    public final TextView reportButton;
    public final TextView blockButton;

    /**
     * All thirteen views are positional, and DialogReportBinding2 passes slots 1 to 13 in exactly
     * this order, so reordering these parameters needs the same change there.
     */
    protected DialogReportBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            ImageView closeButton,
            LinearLayout firstReasonRow,
            RadioButton firstReasonButton,
            LinearLayout secondReasonRow,
            RadioButton secondReasonButton,
            LinearLayout thirdReasonRow,
            RadioButton thirdReasonButton,
            LinearLayout fourthReasonRow,
            RadioButton fourthReasonButton,
            EditText descriptionEdit,
            TextView countText,
            TextView reportButton,
            TextView blockButton) {
        super(bindingComponent, _root, localFieldCount);
        this.closeButton = closeButton;
        this.firstReasonRow = firstReasonRow;
        this.firstReasonButton = firstReasonButton;
        this.secondReasonRow = secondReasonRow;
        this.secondReasonButton = secondReasonButton;
        this.thirdReasonRow = thirdReasonRow;
        this.thirdReasonButton = thirdReasonButton;
        this.fourthReasonRow = fourthReasonRow;
        this.fourthReasonButton = fourthReasonButton;
        this.descriptionEdit = descriptionEdit;
        this.countText = countText;
        this.reportButton = reportButton;
        this.blockButton = blockButton;
    }
}
