package com.galtavik.happy.ui.widgets.like;

/**
 * Told when a LikeButton is liked or unliked. Implementers override either name of each event.
 */
public interface LikeListener {
    /**
     * Overriding onLike replaces the call to onLiked; the same holds for onUnlike and onUnliked.
     */
    default void onLike(LikeButton likeButton) {
        onLiked(likeButton);
    }

    default void onLiked(LikeButton likeButton) {
    }

    default void onUnlike(LikeButton likeButton) {
        onUnliked(likeButton);
    }

    default void onUnliked(LikeButton likeButton) {
    }
}
