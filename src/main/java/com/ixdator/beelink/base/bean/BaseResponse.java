package com.ixdator.beelink.base.bean;

/**
 * Envelope of every server reply: {code, msg, data, total, err_option}. code 0 is success.
 */
public class BaseResponse<T> {

    /**
     * Field names match the reply's JSON keys, err_option included, so each field is filled by its
     * name.
     */
    private int code;
    private String msg;
    private T data;
    private int total;
    private int err_option;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public int getErr_option() {
        return err_option;
    }
}
