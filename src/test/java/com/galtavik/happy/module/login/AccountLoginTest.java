package com.galtavik.happy.module.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;

import com.galtavik.happy.databinding.AbstractEditBinding;
import com.galtavik.happy.module.api.CCApi;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.google.protobuf.nano.MessageNano;
import com.hoogo.hoogo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    @Test
    public void rejectedPasswordShowsTheLoginError() throws Exception {
        ApiStandInServer server = ApiStandInServer.shared();
        System.setProperty(CCApi.BASE_URI_PROPERTY, server.baseUrl());
        MiLoginActivity activity = Robolectric.buildActivity(MiLoginActivity.class,
                new Intent().putExtra("source", "test")).setup().get();

        activity.binding.timeText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AccountLoginDialog dialog = (AccountLoginDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("AccountLoginDialog");
        AbstractEditBinding form = DataBindingUtil.getBinding(dialog.getView());
        form.inputOne.setText("10001");
        form.inputTwo.setText("not-the-password");
        form.hintText.performClick();

        String expected = activity.getString(R.string.pn);
        for (int i = 0; i < 200 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        VCProto.UserPwdLoginRequest sent = null;
        for (MessageNano request : server.received()) {
            if (request instanceof VCProto.UserPwdLoginRequest) sent = (VCProto.UserPwdLoginRequest) request;
        }
        assertEquals("10001", sent.uid);
        assertEquals("not-the-password", sent.passwd);
    }
}
