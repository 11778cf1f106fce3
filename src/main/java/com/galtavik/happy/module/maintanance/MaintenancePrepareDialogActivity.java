/*
 * Shows the title and description extras that MaintenanceManager puts on the intent. The button
 * finishes only this screen, so the app stays usable. Unlike the maintenance dialog, the back
 * button is not blocked.
 */
package com.galtavik.happy.module.maintanance;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.ButtonCardBinding;

/**
 * Tells the user of a coming maintenance; the button closes the notice.
 */
public class MaintenancePrepareDialogActivity extends MiVideoChatActivity<ButtonCardBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.ff;
    }

    @Override
    protected void initViews() {
        binding.firstText.setText(getIntent().getStringExtra("title"));
        binding.secondText.setText(getIntent().getStringExtra("description"));
        binding.setClickListener(v -> finish());
    }
}
