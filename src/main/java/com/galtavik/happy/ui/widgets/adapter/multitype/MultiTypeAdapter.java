/*
 * Maps each item's class to a binder that creates and fills its rows. Registrations are stored in
 * three parallel lists, where index i holds one class, its binder and an optional selector. That
 * index is the view type RecyclerView passes back to create and bind rows. Lookup takes the first
 * matching registration, so the order of registration matters. A class with several binders is
 * registered through OneToMany, which adds them as one contiguous run sharing a single selector.
 */
package com.galtavik.happy.ui.widgets.adapter.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows are shown by the binder registered for the item's class. A class may have
 * several binders, one of which a ClassSelector picks per item.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so changes the caller makes to the same list show after the
     * next notify.
     */
    public List<Object> items;
    /**
     * classes, binders and selectors always grow together through add, so they always have equal
     * sizes.
     */
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder> binders = new ArrayList<>();
    private final List<ClassSelector> selectors = new ArrayList<>();

    public MultiTypeAdapter() {
        this(new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public MultiTypeAdapter(List<?> items) {
        this.items = (List<Object>) items;
    }

    /** The capacity is a hint of how many item types will be registered. */
    public MultiTypeAdapter(List<?> items, int initialCapacity) {
        this(items);
    }

    @SuppressWarnings("unchecked")
    public void setItems(List<?> items) {
        this.items = (List<Object>) items;
        // Replaces only the reference, then redraws all rows, since the old and new lists cannot
        // be compared.
        notifyDataSetChanged();
    }

    public <T> void register(Class<? extends T> clazz, ItemViewBinder<T, ?> binder) {
        add(clazz, binder, null);
    }

    public <T> void registerType(Class<? extends T> clazz, ItemViewBinder<T, ?> binder) {
        register(clazz, binder);
    }

    /** Starts registering several binders for one class; finish with to(...).withClassSelector(...). */
    public OneToMany register(Class<?> clazz) {
        return new OneToMany(clazz);
    }

    private void add(Class<?> clazz, ItemViewBinder binder, ClassSelector selector) {
        // Gives the binder a back-reference for getAdapter. A binder registered with two adapters
        // keeps only the later one.
        binder.adapter = this;
        classes.add(clazz);
        binders.add(binder);
        selectors.add(selector);
    }

    public final class OneToMany {
        private final Class<?> clazz;
        private ItemViewBinder[] choices;

        OneToMany(Class<?> clazz) {
            this.clazz = clazz;
        }

        public OneToMany to(ItemViewBinder... binders) {
            // Must be called before withClassSelector, which loops over these choices.
            this.choices = binders;
            return this;
        }

        public void withClassSelector(ClassSelector selector) {
            // Adds the binders one after another with the same class and selector. This makes the
            // contiguous run that getItemViewType searches.
            for (ItemViewBinder binder : choices) {
                add(clazz, binder, selector);
            }
        }

        public void withClassLinker(ClassSelector selector) {
            withClassSelector(selector);
        }
    }

    /** Index of the binder that shows the item: by its class, or its nearest registered superclass. */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Exact class match first. indexOf returns the earliest registration of that class.
        int first = classes.indexOf(item.getClass());
        if (first == -1) {
            // Falls back to the first registered class in registration order that the item can be
            // assigned to. With classes [Object, String] and an Integer item, index 0 wins.
            for (int i = 0; i < classes.size(); i++) {
                if (classes.get(i).isAssignableFrom(item.getClass())) {
                    first = i;
                    break;
                }
            }
        }
        if (first == -1) {
            throw new IllegalStateException("No binder registered for " + item.getClass().getName());
        }
        // A null selector marks a one-to-one registration, so that index is the view type.
        ClassSelector selector = selectors.get(first);
        if (selector == null) {
            return first;
        }
        Class<?> chosen = selector.select(item);
        // Walks the run of registrations for the same class and matches the selected class against
        // each binder's runtime class. With binders A and B registered for one class at 2 and 3, a
        // selector returning B.class gives 3.
        for (int i = first; i < classes.size() && classes.get(i) == classes.get(first); i++) {
            if (binders.get(i).getClass() == chosen) {
                return i;
            }
        }
        throw new IllegalStateException("No binder of " + chosen + " for " + item.getClass().getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's view type is the index chosen when it was created, so the same binder that
        // built the holder binds it.
        binders.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }
}
