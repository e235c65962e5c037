/*
 * Login result holding a member id, a token string and an integer redirect value.
 */
package com.ixdator.beelink.business.profile.bean;

public class LoginResultBean {
    public String memberid;
    public String api_token;
    public int redirect;
}
