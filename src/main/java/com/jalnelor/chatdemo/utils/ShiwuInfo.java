package com.jalnelor.chatdemo.utils;

import java.io.Serializable;

/**
 * One row of shiwu.db's shipu table: a food question (wenti, column timu), its answer (daan), the
 * food's category (fenlei, column classify), effect, picture, name and explanation. Serializable,
 * as it travels in the "shiwuinfo" extra.
 */
public class ShiwuInfo implements Serializable {
    private int id;
    private String fenlei;
    private String wenti;
    private String daan;
    private String gongxiao;
    private String image;
    private String shiwu;
    private String content;

    public void setId(int id) {
        this.id = id;
    }

    public String getFenlei() {
        return fenlei;
    }

    public void setFenlei(String fenlei) {
        this.fenlei = fenlei;
    }

    public String getWenti() {
        return wenti;
    }

    public void setWenti(String wenti) {
        this.wenti = wenti;
    }

    public String getDaan() {
        return daan;
    }

    public void setDaan(String daan) {
        this.daan = daan;
    }

    public String getGongxiao() {
        return gongxiao;
    }

    public void setGongxiao(String gongxiao) {
        this.gongxiao = gongxiao;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setShiwu(String shiwu) {
        this.shiwu = shiwu;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
