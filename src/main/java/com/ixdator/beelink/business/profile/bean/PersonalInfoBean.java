/*
 * Serializable holder for a member's profile, held as public string fields plus a list of
 * WillsayBean entries. Some codes are paired with a second field, such as currency with
 * currencyValue, zoneid with zoneStr and language with languageValue. It has no logic, so nothing
 * keeps each pair consistent.
 */
package com.ixdator.beelink.business.profile.bean;

import com.ixdator.beelink.business.home.bean.WillsayBean;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonalInfoBean implements Serializable {
    public String memberid;
    public String code;
    public String email;
    public String mobile;
    public String name;
    public String interest;
    public String currency;
    public String currencyValue;
    public String tlanguage;
    public String mtongue;
    public String country;
    public String zoneid;
    public String zoneStr;
    public String live;
    public String password;
    public String position;
    public String birthday;
    public String desc;
    public String img;
    public String api_token;
    public String accesstoken;
    public String uid;
    public String login_type;
    public String video;
    public String type;
    public String publish;
    public String created_at;
    public String updated_at;
    public String deleted_at;
    public String language;
    public String languageValue;
    /**
     * This is the only field that is not a String. WillsayBean must also be Serializable, or
     * serializing this bean with a non-empty list fails at runtime.
     */
    public ArrayList<WillsayBean> willsay;
}
