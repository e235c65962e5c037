/*
 * Holds one currency entry as ten public string fields. Every value is text, including the
 * created, updated and deleted timestamps.
 */
package com.ixdator.beelink.business.profile.bean;

public class CurrencyBean {
    public String code;
    public String value;
    public String name;
    public String position;
    public String alias;
    public String publish;
    public String dictionaryid;
    public String created_at;
    public String updated_at;
    public String deleted_at;
}
