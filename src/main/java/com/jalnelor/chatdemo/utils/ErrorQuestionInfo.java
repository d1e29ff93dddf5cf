/*
 * Plain data holder for one question record: eleven public fields, each with a getter and a setter
 * that read or write it with no checks.
 */
package com.jalnelor.chatdemo.utils;

public class ErrorQuestionInfo {
    /**
     * Every field is public, so callers may bypass the accessors; both routes touch the same
     * value.
     */
    public String chaodai;
    public String indexid;
    public String urls;
    /**
     * The int fields read as 0 and the String fields as null until something sets them.
     */
    public int chapter_id;
    public String imageurl;
    public String manswer;
    public String mdesc;
    public String mquestion;
    public int serial;
    public String mtype;
    public int pid;
    public String getIndexid() {
        return indexid;
    }

    public void setIndexid(String indexid) {
        this.indexid = indexid;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public String getChaodai() {
        return chaodai;
    }

    public void setChaodai(String chaodai) {
        this.chaodai = chaodai;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public String getMquestion() {
        return mquestion;
    }

    public void setMquestion(String mquestion) {
        this.mquestion = mquestion;
    }

    public String getManswer() {
        return manswer;
    }

    public void setManswer(String manswer) {
        this.manswer = manswer;
    }

    public String getMdesc() {
        return mdesc;
    }

    public void setMdesc(String mdesc) {
        this.mdesc = mdesc;
    }

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }




    /**
     * Under JavaBeans naming, this getter exposes a property called chapter_id, underscore
     * included, matching the field name.
     */
    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

}
