/*
 * Runs a graph of ImageFilters as a single filter. Entry filters are registered per input unit,
 * and every filter reachable from them through target links receives the group's pool, image size,
 * init and release. On draw the group's inputs are handed to the entry filters, and ready filters
 * are then drawn in waves. While an enabled filter still waits downstream, each ready filter
 * renders into a framebuffer from the shared pool, or forwards its input if it is disabled, and
 * that result feeds its targets. The final wave renders into the caller's target.
 */
package com.zenralix.media.filter;

import com.zenralix.media.filter.texture.FramebufferOutput;
import com.zenralix.media.filter.texture.FramebufferPool;
import com.zenralix.media.filter.texture.RenderTarget;
import com.zenralix.media.filter.texture.Texture;
import com.zenralix.util.file.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterGroup extends ImageFilter {
    private Logger logger = Logger.of(getClass().getSimpleName());
    private Map<Integer, List<ImageFilter>> filtersByIndex = new HashMap<>();

    /**
     * An entry registered under unit 1 receives the group's unit-1 texture as its own input 1.
     * Because hasInput checks only input 0, such a filter is drawn only if it is also fed input 0.
     */
    public final void addFilter(int srcUnit, ImageFilter filter) {
        List<ImageFilter> filterList = filtersByIndex.get(srcUnit);
        if (filterList == null) {
            filterList = new ArrayList<>();
            filtersByIndex.put(srcUnit, filterList);
        }
        filterList.add(filter);
    }

    /**
     * Links each filter to the next one at input 0 and registers only the first filter under unit
     * 0. For example, (a, b, c) gives a→b and b→c, with a as the entry. A null or empty argument
     * does nothing.
     */
    public final void addFilterChain(ImageFilter... filters) {
        if(filters == null || filters.length == 0) return;
        ImageFilter previous = filters[0];
        for (int i = 1; i < filters.length; i++) {
            ImageFilter next = filters[i];
            previous.addTarget(next);
            previous = next;
        }
        addFilter(0, filters[0]);
    }

    @Override
    public final void setFramebufferPool(FramebufferPool framebufferPool) {
        super.setFramebufferPool(framebufferPool);
        for (ImageFilter filter : collectFilters()) {
            filter.setFramebufferPool(framebufferPool);
        }
    }

    @Override
    public void init() {
        // A fresh pool replaces any pool set through setFramebufferPool, and every inner filter is
        // given this new one after its init, so an inner group hands back this pool's buffers.
        framebufferPool = FramebufferPool.create();
        for (ImageFilter filter : collectFilters()) {
            filter.init();
            filter.setFramebufferPool(framebufferPool);
        }
        // super.init is not called, so the group loads no shader of its own. This flag only stops
        // draw from running init again.
        initialized = true;
    }

    @Override
    public final void setImageSize(int width, int height) {
        // Every inner filter gets the group's size, which then sets the size of the pooled
        // framebuffers that draw obtains for them.
        super.setImageSize(width, height);
        for (ImageFilter filter : collectFilters()) {
            filter.setImageSize(width, height);
        }
    }

    @Override
    public final void setInput(int index, Texture texture) {
        // Only stores and locks the texture, because the group has no sampler of its own to update
        // and no texture target to track.
        inputs.put(index, texture);
        if (texture instanceof FramebufferOutput) {
            ((FramebufferOutput) texture).lock(this);
        }
    }

    @Override
    public void draw(final RenderTarget target) {
        if (!initialized) init();
        if (target != null && target instanceof FramebufferOutput) {
            ((FramebufferOutput) target).lock(this);
        }

        // Inputs left over from the previous frame are cleared, so the readiness checks below
        // reflect only what this frame sets.
        Set<ImageFilter> remainingFilters = collectFilters();
        for (ImageFilter filter : remainingFilters) {
            filter.clearInputs();
        }

        // Copy the inputs to the connected filter lists
        for (Integer srcUnit : filtersByIndex.keySet()) {
            List<ImageFilter> currentFilters = filtersByIndex.get(srcUnit);
            Texture texture = inputs.get(srcUnit);
            if (texture == null) continue;
            for (ImageFilter filter : currentFilters) {
                // A unit with no input set is skipped above, so its filters stay unfed this frame.
                filter.setInput(srcUnit, texture);
            }
        }

        // Collect the directly connected filters whose first input is set
        Set<ImageFilter> filtersWithAllInputsSet = new HashSet<>();
        for (List<ImageFilter> filterList : filtersByIndex.values()) {
            for (ImageFilter filter : filterList) {
                if (filter.hasInput()) {
                    filtersWithAllInputsSet.add(filter);
                }
            }
        }

        // Draw level by level the filters whose first input is set. While enabled filters
        // remain, each one renders into a pooled framebuffer (a disabled one passes its
        // first input through) that becomes the input of its targets; the last level draws
        // straight into the given target. The loop stops when no waiting filter is ready.
        while (true) {
            // Removing the ready filters first means anyEnabled looks only at filters still
            // waiting downstream.
            remainingFilters.removeAll(filtersWithAllInputsSet);
            // Filters that cannot get input 0 this frame are left undrawn. When both sets are
            // empty, the loop ends at the recursed check below instead.
            if (filtersWithAllInputsSet.isEmpty() && !remainingFilters.isEmpty()) {
                break;
            }

            // Example chain a→b. If b is enabled, a draws into a pooled buffer that becomes b's
            // input, and on the next pass b draws into target. If b is disabled, a draws straight
            // into target and b is never drawn.
            boolean recursed = anyEnabled(remainingFilters);
            for (ImageFilter filter : filtersWithAllInputsSet) {
                if (!recursed) {
                    filter.draw(target);
                } else {
                    Texture result;
                    if (filter.isEnable()) {
                        result = framebufferPool.obtain(filter.getWidth(), filter.getHeight());
                        ((FramebufferOutput) result).lock(this);
                        filter.draw((FramebufferOutput) result);
                        ((FramebufferOutput) result).unlock(this);
                    } else {
                        // A disabled filter draws nothing and passes its own input 0 on to its
                        // targets.
                        framebufferPool.recycle(filter);
                        result = filter.getInput(0);
                    }
                    for (ImageFilter targetFilter : filter.getTargets()) {
                        // The stored index is the target's input slot, which is always 0 for links
                        // made by addTarget.
                        targetFilter.setInput(filter.targets.get(targetFilter), result);
                    }
                }
            }

            if (!recursed) {
                break;
            }

            filtersWithAllInputsSet.clear();
            // Only filters whose input 0 was set by the wave just drawn become ready for the next
            // pass.
            for (ImageFilter filter : remainingFilters) {
                if (filter.hasInput()) {
                    filtersWithAllInputsSet.add(filter);
                }
            }
        }
        framebufferPool.recycle(FilterGroup.this);
    }

    /**
     * Walks breadth-first from every entry filter along target links. The set keeps each filter
     * once, and because it is a HashSet, init, size and release calls reach the filters in no
     * fixed order.
     */
    private Set<ImageFilter> collectFilters() {
        Set<ImageFilter> ret = new HashSet<>();
        Set<ImageFilter> todo = new HashSet<>();
        for (List<ImageFilter> f : filtersByIndex.values()) {
            todo.addAll(f);
        }

        Set<ImageFilter> next = new HashSet<>();
        while (!todo.isEmpty()) {
            ret.addAll(todo);
            next.clear();
            for (ImageFilter f : todo) {
                next.addAll(f.getTargets());
            }
            todo.clear();
            todo.addAll(next);
        }
        return ret;
    }

    @Override
    public void release() {
        super.release();
        for (ImageFilter filter : collectFilters()) {
            filter.release();
        }
    }

    private static boolean anyEnabled(Set<ImageFilter> filters) {
        for (ImageFilter filter : filters) {
            if (filter.isEnable()) return true;
        }
        return false;
    }

    @Override
    public boolean isEnable() {
        // A group with no filters, or with every inner filter disabled, reports itself as
        // disabled.
        return super.isEnable() && anyEnabled(collectFilters());
    }

    @Override
    public String toString() {
        return "group-" + name;
    }
}
