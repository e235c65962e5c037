/*
 * One report reason as a dictionary entry: id, display name, code, alias, value, position, publish
 * flag and timestamps, all kept as strings.
 */
package com.ixdator.beelink.business.detail.bean;

public class ReportReasonBean {
    public String dictionaryid;
    public String name;
    public String code;
    public String alias;
    public String value;
    public String position;
    public String publish;
    public String created_at;
    public String updated_at;
    public String deleted_at;
}
