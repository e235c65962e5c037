/*
 * Carries the id of a teacher to other listeners on the EventBus; HorTeacherAdapter posts it when
 * an avatar is tapped.
 */
package com.ixdator.beelink.business.subscribe;

public class ChangeTeacherEvent {

    public String teacherId;

    public ChangeTeacherEvent(String teacherId) {
        this.teacherId = teacherId;
    }
}
