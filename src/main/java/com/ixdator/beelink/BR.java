package com.ixdator.beelink;

/**
 * Data-binding variable IDs for this module.
 */
public class BR {
  /**
   * The generic "all-access" data-binding variable ID.
   */
  public static final int _all = 0;
}
