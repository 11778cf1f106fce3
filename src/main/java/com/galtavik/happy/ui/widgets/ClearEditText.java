/*
 * Edit text whose end compound-drawable slot holds a clear icon only while the field has text.
 * Each text change re-evaluates the icon. On touch-up, a touch inside the icon's strip at the end
 * edge empties the field and consumes the event. Other touches go to the normal editing behaviour.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.hoogo.hoogo.R;

/**
 * Text field with a clear button at its end while it holds text; tapping the button empties it.
 */
public class ClearEditText extends AppCompatEditText {
    private final Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // The platform editTextStyle is passed so the field is styled as an ordinary EditText
        // rather than with no default style.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = getResources().getDrawable(R.drawable.edit_clear);
        // setCompoundDrawablesRelative uses the bounds as given, so they must be set here or the
        // icon would not show.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setDrawable();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The super constructor can change the text before clearDrawable is assigned, so this
        // guard skips that early call.
        if (clearDrawable != null) {
            setDrawable();
        }
    }

    /** Shows the clear button when there is text, hides it otherwise. */
    public void setDrawable() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The start, top and bottom drawables are kept, and only the end slot is swapped.
        setCompoundDrawablesRelative(drawables[0], drawables[1], length() > 0 ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // The tap zone is the icon width plus the end padding. For a width of 800 with a 48 px
            // icon and 24 px padding, edge is 72, so LTR taps at x > 728 clear the field, and in
            // RTL, where the end is on the left, taps at x < 72 do.
            int edge = clearDrawable.getBounds().width() + getPaddingEnd();
            boolean onClear = rtl ? event.getX() < edge : event.getX() > getWidth() - edge;
            if (onClear) {
                setText("");
                setDrawable();
                // The event is consumed so the editor does not also handle this tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
