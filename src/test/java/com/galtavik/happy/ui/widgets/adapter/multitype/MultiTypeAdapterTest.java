/*
 * Checks how MultiTypeAdapter picks binders, using binders that only record the last item they
 * were given. One test registers a selector over two String binders, plus a Number binder that the
 * test expects to serve an Integer. The other expects getItemViewType to throw
 * IllegalStateException for an item that no registration covers.
 */
package com.galtavik.happy.ui.widgets.adapter.multitype;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiTypeAdapterTest {

    /**
     * Creates a bare TextView holder and stores the bound item in bound, so a test can read which
     * binder got which item.
     */
    static class Binder<T> extends ItemViewBinder<T, RecyclerView.ViewHolder> {
        Object bound;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, T item) {
            bound = item;
        }
    }

    /**
     * ShortText and LongText behave alike but are distinct classes, which is what the selector
     * returns to tell them apart.
     */
    static class ShortText extends Binder<String> {
    }

    static class LongText extends Binder<String> {
    }

    @Test
    public void selectorPicksTheBinderOfEachItemAndOtherClassesUseTheirOwn() {
        ShortText shortText = new ShortText();
        LongText longText = new LongText();
        Binder<Number> numbers = new Binder<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter(new ArrayList<>(Arrays.asList("hi", 7, "a long text")));
        adapter.register(Number.class, numbers);
        // Lengths decide: "hi" has 2 characters (< 5, ShortText), "a long text" has 11 (LongText).
        adapter.register(String.class).to(shortText, longText)
                .withClassSelector(item -> ((String) item).length() < 5 ? ShortText.class : LongText.class);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Creates and binds one holder per position, as a RecyclerView would; the FrameLayout only
        // supplies a context.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
        }
        // assertSame checks that the very item object reached the binder.
        assertSame("hi", shortText.bound);
        assertSame("a long text", longText.bound);
        // Integer has no binder of its own; it is shown by the one of its superclass.
        assertEquals(7, numbers.bound);
        // The test expects registration to attach the adapter to the binder.
        assertSame(adapter, longText.getAdapter());
    }

    @Test(expected = IllegalStateException.class)
    public void anItemWithoutBinderIsRefused() {
        // The cast makes the list a List<Object>, and a View is not a String.
        MultiTypeAdapter adapter = new MultiTypeAdapter(new ArrayList<>(Arrays.asList((Object) new View(RuntimeEnvironment.getApplication()))));
        adapter.register(String.class, new ShortText());
        adapter.getItemViewType(0);
    }
}
