package com.galtavik.happy.module.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.galtavik.happy.module.setting.about.MiAboutUsActivity;
import com.galtavik.happy.module.setting.contact.MiContactUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static Intent tapRow(Activity activity, RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aboutUsShowsTheVersionAndLeadsToContactUs() {
        MiSettingActivity settings = Robolectric.buildActivity(MiSettingActivity.class).setup().get();
        Intent about = tapRow(settings, settings.binding.recyclerView, 4);
        assertEquals(MiAboutUsActivity.class.getName(), about.getComponent().getClassName());

        MiAboutUsActivity aboutUs = Robolectric.buildActivity(MiAboutUsActivity.class, about).setup().get();
        assertEquals("1.0.3652", aboutUs.binding.subtitleText.getText().toString());
        Intent contact = tapRow(aboutUs, aboutUs.binding.recyclerView, 2);
        assertEquals(MiContactUsActivity.class.getName(), contact.getComponent().getClassName());
        Robolectric.buildActivity(MiContactUsActivity.class, contact).setup();
    }
}
