/*
 * Holds one interest entry as string fields, plus a list of LanguageLevelBean choices. It also has
 * currentLevel, which is itself an InterestBean, so entries can nest inside one another.
 */
package com.ixdator.beelink.business.profile.bean;

import java.util.ArrayList;

public class InterestBean {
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
    public ArrayList<LanguageLevelBean> levelList;
    public InterestBean currentLevel;
}
