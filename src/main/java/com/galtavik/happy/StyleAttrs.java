package com.galtavik.happy;

import com.hoogo.hoogo.R;

import java.util.Arrays;

/**
 * Attribute sets of the custom views, read with obtainStyledAttributes. An index into a set is
 * the attribute's position in it.
 */
public final class StyleAttrs {

    private StyleAttrs() {
    }

    /** The framework wants each set in ascending order; the attributes' names keep that order. */
    static int[] sorted(int... attrs) {
        // Sorts a copy, so the caller's varargs array stays in the order it was passed.
        int[] copy = attrs.clone();
        Arrays.sort(copy);
        return copy;
    }

    /**
     * Three attributes, so indexes run 0 to 2 in sorted order.
     */
    public static final int[] DiscountCorner = sorted(R.attr.discountCorner_0, R.attr.discountCorner_1, R.attr.discountCorner_2);

    public static final class MessageChatHeaderStyle {
        /**
         * Ten attributes, so indexes run 0 to 9. Adding one means renumbering any name that would
         * sort before it.
         */
        public static final int[] UserItemView = sorted(R.attr.userItemView_0, R.attr.userItemView_1, R.attr.userItemView_2, R.attr.userItemView_3, R.attr.userItemView_4, R.attr.userItemView_5, R.attr.userItemView_6, R.attr.userItemView_7, R.attr.userItemView_8, R.attr.userItemView_9);
        public static final int[] MineItemView = sorted(R.attr.mineItemView_0, R.attr.mineItemView_1, R.attr.mineItemView_2, R.attr.mineItemView_3);
        public static final int[] PhoneBindingItemView = sorted(R.attr.phoneBindingItemView_0, R.attr.phoneBindingItemView_1, R.attr.phoneBindingItemView_2, R.attr.phoneBindingItemView_3, R.attr.phoneBindingItemView_4, R.attr.phoneBindingItemView_5);
        public static final int[] LoadingView = sorted(R.attr.loadingView_0, R.attr.loadingView_1, R.attr.loadingView_2, R.attr.loadingView_3);
        public static final int[] MessageChatHeader = sorted(R.attr.messageChatHeader_0, R.attr.messageChatHeader_1, R.attr.messageChatHeader_2, R.attr.messageChatHeader_3);
    }
}
