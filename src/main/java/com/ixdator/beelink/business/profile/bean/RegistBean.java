/*
 * Serializable set of fourteen string fields for a registration request, including the two
 * password fields password and topassword. It has no logic or checks.
 */
package com.ixdator.beelink.business.profile.bean;

import java.io.Serializable;

public class RegistBean implements Serializable {
    public String memberid;
    public String code;
    public String email;
    public String mobile;
    public String name;
    public String birthday;
    public String interest;
    public String topassword;
    public String password;
    public String tlanguage;
    public String tongue;
    public String zoneid;
    public String type;
    public String language;
}
