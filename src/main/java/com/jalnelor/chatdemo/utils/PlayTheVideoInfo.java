/*
 * Holds six String properties, each with a getter and a setter that store the reference unchanged.
 * Nothing is set at construction, so every getter returns null until its setter runs.
 */
package com.jalnelor.chatdemo.utils;

public class PlayTheVideoInfo {
    /**
     * All six fields are private, so other classes can reach them only through the accessors
     * below.
     */
    private String vimg;
    private String vtitle;
    private String videos;
    private String plays;
    private String vvurl;
    private String vpurl;

    public String getVimg() {
        return vimg;
    }

    public void setVimg(String vimg) {
        this.vimg = vimg;
    }

    public String getVvurl() {
        return vvurl;
    }

    public void setVvurl(String vvurl) {
        this.vvurl = vvurl;
    }

    public String getPlays() {
        return plays;
    }

    public void setPlays(String plays) {
        this.plays = plays;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public String getVtitle() {
        return vtitle;
    }

    public void setVtitle(String vtitle) {
        this.vtitle = vtitle;
    }

    public String getVpurl() {
        return vpurl;
    }

    public void setVpurl(String vpurl) {
        this.vpurl = vpurl;
    }
}
