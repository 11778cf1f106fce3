/*
 * start passes the title resource, maximum length, starting text and hint as extras, and initViews
 * applies them to the edit field. Confirming returns the trimmed text with RESULT_OK. The back
 * button finishes without setting a result, so the caller sees the screen as cancelled.
 */
package com.galtavik.happy.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.ProfileEditBaseBinding;

/**
 * Edits one text field of the profile; confirming returns it as the "text" extra to the screen
 * that asked, under its request code.
 */
public class MiTextEditActivity extends MiVideoChatActivity<ProfileEditBaseBinding> {

    public static void start(Activity activity, int requestCode, int titleRes, int maxLength, String text, String hint) {
        Intent intent = new Intent(activity, MiTextEditActivity.class);
        intent.putExtra("title", titleRes);
        intent.putExtra("max_length", maxLength);
        intent.putExtra("text", text);
        intent.putExtra("hint", hint);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ba;
    }

    @Override
    protected void initViews() {
        binding.toolbar.setTbTitle(getIntent().getIntExtra("title", 0));
        // With no "max_length" extra the field is capped at 80 characters; setFilters replaces any
        // filters the layout set.
        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getIntent().getIntExtra("max_length", 80))});
        binding.editText.setText(getIntent().getStringExtra("text"));
        binding.editText.setHint(getIntent().getStringExtra("hint"));
        binding.toolbar.setOnBackClickListener(v -> finish());
        binding.toolbar.setOnConfirmClickListener(v -> {
            // The text is trimmed before it is returned. Example: "  hi  " comes back as "hi".
            setResult(RESULT_OK, new Intent().putExtra("text", binding.editText.getText().toString().trim()));
            finish();
        });
    }
}
