package com.ixdator.beelink;

/**
 * Triggers data-binding code generation for this module.
 */
public class DataBindingTriggerClass {
}
