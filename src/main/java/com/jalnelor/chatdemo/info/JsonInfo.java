package com.jalnelor.chatdemo.info;

/**
 * One grid entry of the meal API: the recipe id, its picture address and its title.
 */
public class JsonInfo {
    private String id;
    private String img;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
