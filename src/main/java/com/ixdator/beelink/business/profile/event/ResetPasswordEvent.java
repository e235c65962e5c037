/*
 * Empty class with no fields, so an instance carries only its type.
 */
package com.ixdator.beelink.business.profile.event;

public class ResetPasswordEvent {
}
