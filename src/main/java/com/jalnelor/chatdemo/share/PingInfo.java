package com.jalnelor.chatdemo.share;

/**
 * One entry of Share.PINGLIST: its id (the key of its market name in PropertiesUtils), the
 * prompt the dialog shows, and the address opened in mode "2".
 */
public class PingInfo {
    private int id;
    private String msg2;
    private String url;

    public int getId() {
        return id;
    }

    public String getMsg2() {
        return msg2;
    }

    public String getUrl() {
        return url;
    }
}
