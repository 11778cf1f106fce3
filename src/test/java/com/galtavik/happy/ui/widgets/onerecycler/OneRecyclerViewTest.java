package com.galtavik.happy.ui.widgets.onerecycler;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.EmptyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneRecyclerViewTest {

    private static OneRecyclerAdapter rows(final String kind, final List<String> shown, final boolean header) {
        return new OneRecyclerAdapter() {
            @Override
            public boolean matches(int position, Object data) {
                return header == (position == 0);
            }

            @Override
            public OneRecyclerViewHolder createViewHolder(ViewGroup parent) {
                return new OneRecyclerViewHolder(new TextView(parent.getContext())) {
                    @Override
                    public void bind(int position, Object item) {
                        shown.add(kind + position + ":" + item);
                    }
                };
            }
        };
    }

    @Test
    public void eachRowIsMadeByTheFirstRowTypeThatMatchesIt() {
        List<String> shown = new ArrayList<>();
        OneRecyclerView view = new OneRecyclerView(RuntimeEnvironment.getApplication());
        view.init(rows("header", shown, true), rows("card", shown, false));
        view.setData(Arrays.asList(null, "a"));
        view.addData(Arrays.asList("b"));
        OneRecyclerView.DataAdapter adapter = view.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            adapter.bindViewHolder(adapter.createViewHolder(view, adapter.getItemViewType(position)), position);
        }
        assertEquals(Arrays.asList("header0:null", "card1:a", "card2:b"), shown);
    }

    @Test
    public void emptyViewShowsTheStatusOnlyWhenTheListHasNoData() {
        EmptyView empty = new EmptyView(RuntimeEnvironment.getApplication());
        TextView prompt = empty.findViewById(com.hoogo.hoogo.R.id.empty_prompt);
        View retry = empty.findViewById(com.hoogo.hoogo.R.id.empty_retry);

        empty.showStatus(EmptyView.STATUS_NO_NETWORK, false, false, false);
        assertEquals("No network connection", prompt.getText().toString());
        assertEquals(View.VISIBLE, retry.getVisibility());

        empty.setEmptyText("No followers");
        empty.showStatus(EmptyView.STATUS_NO_DATA, false, false, false);
        assertEquals("No followers", prompt.getText().toString());
        assertEquals(View.GONE, retry.getVisibility());

        empty.showStatus(EmptyView.STATUS_LOAD_FAIL, true, false, false);
        assertEquals(View.GONE, empty.getVisibility());

        empty.showStatus(EmptyView.STATUS_LOAD_FAIL, false, false, true);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Failed to load", prompt.getText().toString());
        assertEquals(View.GONE, retry.getVisibility());
    }
}
