/*
 * A three-tab bar inflated with data binding, in which tapping any tab row checks only that row's
 * radio button and reports its index to an optional listener. Checking index 1 also shows
 * tabFrame, whose click listener is supplied through init. setCities stores a list of cities and
 * switches between two labels: labelOne when the list is empty, labelTwo with the joined names
 * otherwise.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.TabBarBinding;

import java.util.ArrayList;
import java.util.List;

public class ProfileRadioGroup extends FrameLayout {
    private TabBarBinding mBinding;

    private RadioButton[] rbs;

    private LinearLayout[] items;

    /**
     * setCities replaces a null argument with an empty list, so this field is never null.
     */
    private List<String> cities = new ArrayList<>();

    private RadioGroup.OnCheckedChangeListener mCheckedChangeListener;

    public ProfileRadioGroup(Context context) {
        this(context, null);
    }

    public ProfileRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.jv, this, true);

        rbs = new RadioButton[]{mBinding.radioOne, mBinding.radioTwo, mBinding.radioThree};
        items = new LinearLayout[]{mBinding.tabOne, mBinding.tabTwo, mBinding.tabThree};
        for (int i = 0; i < items.length; i++) {
            // A final copy of the loop index, so each click listener keeps its own tab number.
            final int index = i;
            items[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    check(index);
                    if (mCheckedChangeListener != null) {
                        // The listener receives null as the group and the tab index (0 to 2), not
                        // a view id.
                        mCheckedChangeListener.onCheckedChanged(null, index);
                    }
                }
            });
        }
        // The bar starts with the first tab checked and tabFrame hidden.
        check(0);
    }

    public void init(OnClickListener listener, RadioGroup.OnCheckedChangeListener checkedChangeListener) {
        mCheckedChangeListener = checkedChangeListener;
        mBinding.tabFrame.setOnClickListener(listener);
    }

    /**
     * The argument is a tab index. tabFrame visibility is updated for any value, but an index
     * outside 0..2 leaves the radio buttons untouched.
     */
    public void check(int checkedId) {
        mBinding.tabFrame.setVisibility(checkedId == 1 ? VISIBLE : GONE);
        if (checkedId >= 0 && checkedId < rbs.length) {
            for (RadioButton rb : rbs) {
                rb.setChecked(false);
            }
            rbs[checkedId].setChecked(true);
        }
    }

    public List<String> getCities() {
        return cities;
    }

    public void setCities(List<String> cities) {
        if (cities == null) {
            cities = new ArrayList<>();
        }
        this.cities = cities;
        if (cities.isEmpty()) {
            // An empty list resets labelTwo's text, hides it and shows labelOne.
            mBinding.labelTwo.setText(R.string.b3);
            mBinding.labelTwo.setVisibility(GONE);
            mBinding.labelOne.setVisibility(VISIBLE);
        } else {
            mBinding.labelTwo.setVisibility(VISIBLE);
            mBinding.labelOne.setVisibility(GONE);
            // Joins the names, for example ["A","B"] becomes "A,B," and then "A,B" after the trim.
            // The resource suffix is appended after that. The list is non-empty here, so the trim
            // always has a trailing comma to remove.
            String place = "";
            for (String city : cities) {
                place += city + ",";
            }
            place = place.substring(0, place.length() - 1);
            place += getContext().getString(R.string.dg);
            mBinding.labelTwo.setText(place);
        }
    }

    /**
     * Returns the first checked index, or -1 when no button is checked.
     */
    public int getCheckIndex(){
        for(int i=0; i<rbs.length; i++){
            if(rbs[i].isChecked()){
                return i;
            }
        }

        return -1;
    }


}
