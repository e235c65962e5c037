/*
 * Pairs a teacher id with a like status; the constructor stores both values exactly as given.
 */
package com.ixdator.beelink.business.detail.event;

public class LikeEvent {
    public String teacherId;
    public int likeStatus;

    public LikeEvent(String teacherId, int likeStatus) {
        this.teacherId = teacherId;
        this.likeStatus = likeStatus;
    }
}
