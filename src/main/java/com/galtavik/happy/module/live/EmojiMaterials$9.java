package com.galtavik.happy.module.live;

import com.galtavik.happy.model.MaterialType;

import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Loads the materials for the given MaterialType and sorts them by priority ascending.
 */
public final class EmojiMaterials$9 implements Function {
    @Override
    public final Object apply(Object obj) throws Exception {
        List materials = LiveHelper.getMaterials((MaterialType) obj);
        // The list from getMaterials is sorted in place, so it must be a list that can be changed.
        Collections.sort(materials, new EmojiMaterials.MaterialPriorityComparator());
        return materials;
    }
}
