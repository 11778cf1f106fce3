/*
 * Builds a plain layout of prize list, draw button and result text, and ties it to a
 * LuckDrawViewModel. The prize list request and each draw request are subscribed with consumers
 * built around that model, and the screen observes the model's two LiveData to show their
 * responses. The disposables are stored on the model. After a win is shown, LuckDrawManager is
 * asked to refresh the draws.
 */
package com.galtavik.happy.module.billing;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.dialog.DrawErrorConsumer;
import com.galtavik.happy.module.dialog.DrawResultConsumer;
import com.galtavik.happy.module.dialog.LuckDrawViewModel;
import com.galtavik.happy.module.dialog.RechargeErrorConsumer;
import com.galtavik.happy.module.dialog.RechargeResultConsumer;
import com.galtavik.happy.support.rx.RxHelper;

/**
 * The lucky draw: shows the prizes on offer and draws one while draws remain.
 */
public class MiLuckDrawActivity extends AppCompatActivity {

    private LuckDrawViewModel model;
    private TextView prizesText;
    private TextView resultText;

    /** type is "change" after a recharge and "hot" from the daily launch. */
    public static void start(Context context, String type, String source, int drawType) {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application,
        // start this screen.
        Intent intent = new Intent(context, MiLuckDrawActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("source", source);
        intent.putExtra("draw_type", drawType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        prizesText = new TextView(this);
        resultText = new TextView(this);
        Button drawButton = new Button(this);
        drawButton.setText("Draw");
        layout.addView(prizesText);
        layout.addView(drawButton);
        layout.addView(resultText);
        setContentView(layout);

        // The view model survives a rotation, so its fields may already be set when onCreate runs
        // again.
        model = ViewModelProviders.of(this).get(LuckDrawViewModel.class);
        // Created only when missing, so a model kept over a rotation keeps its last prize
        // response, which the new observer receives at once.
        if (model.rechargePrizeResponse == null) {
            model.rechargePrizeResponse = new MutableLiveData<>();
        }
        model.rechargePrizeResponse.observe(this, this::showPrizes);
        model.drawPrizeResponse.observe(this, this::showResult);
        // The prize list is requested on every create, including after a rotation, and the new
        // disposable replaces any earlier one on the model.
        model.rechargeDisposable = RxHelper.subscribe(ApiProvider.requestDrawPrize(),
                new RechargeResultConsumer(model), new RechargeErrorConsumer(model));
        // The draw type from the caller is sent with every draw; it is 0 when the extra is
        // missing.
        final int drawType = getIntent().getIntExtra("draw_type", 0);
        // Each tap starts a new draw request, and the stored disposable is replaced by the newest.
        drawButton.setOnClickListener(v -> model.drawDisposable = RxHelper.subscribe(
                ApiProvider.requestPrize(drawType), new DrawResultConsumer(model), new DrawErrorConsumer(model)));
    }

    /**
     * One prize name per line; a null response or list clears the text.
     */
    private void showPrizes(VCProto.RechargePrizeResponse response) {
        StringBuilder builder = new StringBuilder();
        if (response != null && response.rechargePrizes != null) {
            for (VCProto.RechargePrize prize : response.rechargePrizes) {
                builder.append(prize.name).append('\n');
            }
        }
        prizesText.setText(builder);
    }

    /**
     * A null response, or one without a prize, leaves the old result text and triggers no refresh.
     */
    private void showResult(VCProto.DrawPrizeResponse response) {
        if (response != null && response.rechargePrize != null) {
            resultText.setText(response.rechargePrize.winDesTitle);
            // A draw is spent; the remaining count is refreshed.
            LuckDrawManager.getInstance().requestDraw(null, false, null);
        }
    }
}
