/*
 * Hosts the random match fragment in a container built in code, and hands the launch extras,
 * including "source", to the fragment as its arguments.
 */
package com.galtavik.happy.random;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Full-screen random match, started from the match tab; it holds the match fragment.
 */
public class MiRandomMatchActivity extends RxAppCompatActivity {

    private int containerId;

    public static void start(Context context, String source) {
        Intent intent = new Intent(context, MiRandomMatchActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id is saved and reused so that, after recreation, the fragment manager can restore
        // the fragment into a container with the same id.
        containerId = savedInstanceState != null
                ? savedInstanceState.getInt("container_id") : android.view.View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        // Only a first creation adds the fragment; on recreation the restored one is kept, so no
        // second copy is added.
        if (savedInstanceState == null) {
            RandomMatchFragment fragment = RandomMatchFragment.newInstance();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("container_id", containerId);
    }
}
