/*
 * Holds a response result: a numeric retCode, a data string, and an error name and message, all
 * printed by toString.
 */
package com.vallera.cardpackage.modulebaselib.model;

public class CTIHttpResp {
    public int retCode;
    public String data;
    public String errName;
    public String errMessage;

    @Override
    public String toString() {
        return "CTIHttpResp{" +
                "retCode=" + retCode +
                ", data='" + data + '\'' +
                ", errName='" + errName + '\'' +
                ", errMessage='" + errMessage + '\'' +
                '}';
    }
}
