/*
 * Serializable holder of one country record as four public string fields.
 */
package com.ixdator.beelink.business.profile.bean;

import java.io.Serializable;

public class CountryBean implements Serializable {
    public String id;
    public String name;
    public String code;
    public String country_code;
}
