/*
 * Lets the user tune six face-beauty settings with sliders and pushes each value live to
 * LiveVideoManager. Slider progress is divided by 100 before it is sent, with a fixed numeric
 * parameter id per setting, and onProgressChanged and updateBeautyParam must keep those ids
 * identical. Values are saved in ConfigPreferences under beauty_ keys when a drag ends or when
 * defaults are restored, and updateBeauty applies the saved values to both the video and the
 * sliders.
 */
package com.galtavik.happy.module.live.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.IncludeContainerBinding;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.LiveVideoManager;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;

public class SpecialBeautyView extends AbsWidgetView<VCProto.Material, IncludeContainerBinding> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public SpecialBeautyView(Context context) {
        super(context);
    }

    public SpecialBeautyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialBeautyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kg;
    }

    /**
     * All six sliders share this listener and are told apart by reference.
     */
    @Override
    protected void initView() {
        binding.footer.setOnClickListener(this);
        binding.beauty.defaultButton.setOnClickListener(this);
        binding.beauty.eye.setOnSeekBarChangeListener(this);
        binding.beauty.chin.setOnSeekBarChangeListener(this);
        binding.beauty.cheek.setOnSeekBarChangeListener(this);
        binding.beauty.dermabrasion.setOnSeekBarChangeListener(this);
        binding.beauty.white.setOnSeekBarChangeListener(this);
        binding.beauty.rosy.setOnSeekBarChangeListener(this);
    }

    /**
     * Applies saved values to the video first, then moves the sliders; SeekBar.setProgress calls
     * onProgressChanged when the value changes, so the same values are sent to LiveVideoManager a
     * second time, without being saved again.
     */
    public void updateBeauty() {
        updateBeautyParam(
                ConfigPreferences.getInstance().getIntDefault("beauty_rosy"),
                ConfigPreferences.getInstance().getIntDefault("beauty_cheek"),
                ConfigPreferences.getInstance().getIntDefault("beauty_chin"),
                ConfigPreferences.getInstance().getIntDefault("beauty_derma"),
                ConfigPreferences.getInstance().getIntDefault("beauty_eye"),
                ConfigPreferences.getInstance().getIntDefault("beauty_white"));
        updateBeautyProgressUI(
                ConfigPreferences.getInstance().getIntDefault("beauty_rosy"),
                ConfigPreferences.getInstance().getIntDefault("beauty_cheek"),
                ConfigPreferences.getInstance().getIntDefault("beauty_chin"),
                ConfigPreferences.getInstance().getIntDefault("beauty_derma"),
                ConfigPreferences.getInstance().getIntDefault("beauty_eye"),
                ConfigPreferences.getInstance().getIntDefault("beauty_white"));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.a1u:
                defaultBeauty();
                break;
            case R.id.a5n:
                hideView();
                break;
        }
    }

    /**
     * With is_automatic_beauty set, each setting takes its value from an integer resource;
     * otherwise all six become 0. The result is applied to the video, shown on the sliders and
     * saved, in that order.
     */
    private final void defaultBeauty() {
        int rosy, cheek, chin, derma, eye, white;
        boolean automaticSelected = ConfigPreferences.getInstance().getBooleanDefault("is_automatic_beauty");
        rosy = automaticSelected ? getResources().getInteger(R.integer.h) : 0;
        cheek = automaticSelected ? getResources().getInteger(R.integer.d) : 0;
        chin = automaticSelected ? getResources().getInteger(R.integer.e) : 0;
        derma = automaticSelected ? getResources().getInteger(R.integer.f) : 0;
        eye = automaticSelected ? getResources().getInteger(R.integer.g) : 0;
        white = automaticSelected ? getResources().getInteger(R.integer.i) : 0;
        updateBeautyParam(rosy, cheek, chin, derma, eye, white);
        updateBeautyProgressUI(rosy, cheek, chin, derma, eye, white);

        // Saving here is needed because onStopTrackingTouch runs only for drags, not for progress
        // set in code.
        updateBeautySp(rosy, cheek, chin, derma, eye, white);
    }

    /**
     * Each value is scaled by 1/100, so a stored 45 becomes 0.45; the id for each setting must
     * match the one used in onProgressChanged.
     */
    private void updateBeautyParam(int rosy, int cheek, int chin, int derma, int eye, int white) {
        LiveVideoManager.getInstance().setBeautyParam(6, cheek / 100.0f);
        LiveVideoManager.getInstance().setBeautyParam(7, chin / 100.0f);
        LiveVideoManager.getInstance().setBeautyParam(3, derma / 100.0f);
        LiveVideoManager.getInstance().setBeautyParam(5, eye / 100.0f);
        LiveVideoManager.getInstance().setBeautyParam(1, rosy / 100.0f);
        LiveVideoManager.getInstance().setBeautyParam(4, white / 100.0f);
    }

    private void updateBeautyProgressUI(int rosy, int cheek, int chin, int derma, int eye, int white) {
        // The animated setProgress overload exists from API 24; older devices jump straight to the
        // new value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.beauty.rosy.setProgress(rosy, true);
            binding.beauty.eye.setProgress(eye, true);
            binding.beauty.chin.setProgress(chin, true);
            binding.beauty.cheek.setProgress(cheek, true);
            binding.beauty.dermabrasion.setProgress(derma, true);
            binding.beauty.white.setProgress(white, true);
        } else {
            binding.beauty.rosy.setProgress(rosy);
            binding.beauty.eye.setProgress(eye);
            binding.beauty.chin.setProgress(chin);
            binding.beauty.cheek.setProgress(cheek);
            binding.beauty.dermabrasion.setProgress(derma);
            binding.beauty.white.setProgress(white);
        }
    }

    /**
     * Writes all six keys that updateBeauty reads back.
     */
    private void updateBeautySp(int rosy, int cheek, int chin, int derma, int eye, int white) {
        ConfigPreferences.getInstance().putInt2("beauty_rosy", rosy);
        ConfigPreferences.getInstance().putInt2("beauty_cheek", cheek);
        ConfigPreferences.getInstance().putInt2("beauty_chin", chin);
        ConfigPreferences.getInstance().putInt2("beauty_derma", derma);
        ConfigPreferences.getInstance().putInt2("beauty_eye", eye);
        ConfigPreferences.getInstance().putInt2("beauty_white", white);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A progress of 30, for example, sends 0.3.
        float targetValue = progress / 100.0f;
        if (seekBar == binding.beauty.cheek) {
            LiveVideoManager.getInstance().setBeautyParam(6, targetValue);
        } else if (seekBar == binding.beauty.chin) {
            LiveVideoManager.getInstance().setBeautyParam(7, targetValue);
        } else if (seekBar == binding.beauty.dermabrasion) {
            LiveVideoManager.getInstance().setBeautyParam(3, targetValue);
        } else if (seekBar == binding.beauty.eye) {
            LiveVideoManager.getInstance().setBeautyParam(5, targetValue);
        } else if (seekBar == binding.beauty.rosy) {
            LiveVideoManager.getInstance().setBeautyParam(1, targetValue);
        } else if (seekBar == binding.beauty.white) {
            LiveVideoManager.getInstance().setBeautyParam(4, targetValue);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == binding.beauty.cheek) {
            AnalyticsEvents.logBeautyChange("Cheek", seekBar.getProgress());
            ConfigPreferences.getInstance().putInt2("beauty_cheek", seekBar.getProgress());
        } else if (seekBar == binding.beauty.chin) {
            AnalyticsEvents.logBeautyChange("chin", seekBar.getProgress());
            ConfigPreferences.getInstance().putInt2("beauty_chin", seekBar.getProgress());
        } else if (seekBar == binding.beauty.dermabrasion) {
            AnalyticsEvents.logBeautyChange("Dermabrasion", seekBar.getProgress());
            ConfigPreferences.getInstance().putInt2("beauty_derma", seekBar.getProgress());
        } else if (seekBar == binding.beauty.eye) {
            AnalyticsEvents.logBeautyChange("Eye", seekBar.getProgress());
            ConfigPreferences.getInstance().putInt2("beauty_eye", seekBar.getProgress());
        } else if (seekBar == binding.beauty.rosy) {
            AnalyticsEvents.logBeautyChange("Rosy", seekBar.getProgress());
            ConfigPreferences.getInstance().putInt2("beauty_rosy", seekBar.getProgress());
        } else if (seekBar == binding.beauty.white) {
            AnalyticsEvents.logBeautyChange("White", seekBar.getProgress());
            ConfigPreferences.getInstance().putInt2("beauty_white", seekBar.getProgress());
        }
    }
}
