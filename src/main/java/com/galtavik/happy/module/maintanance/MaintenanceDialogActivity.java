package com.galtavik.happy.module.maintanance;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.ActionBarBinding;

/**
 * Tells the user that the service is under maintenance; the app can't be used until it ends.
 */
public class MaintenanceDialogActivity extends MiVideoChatActivity<ActionBarBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fe;
    }

    @Override
    protected void initViews() {
        binding.labelText.setText(getIntent().getStringExtra("title"));
        binding.subtitleText.setText(getIntent().getStringExtra("description"));
        // finishAffinity closes this activity and those below it in its task, so the app is left
        // rather than used during maintenance.
        binding.setClickListener(v -> finishAffinity());
    }

    /**
     * Back is swallowed, so the notice can only be left through the button.
     */
    @Override
    public void onBackPressed() {
    }
}
