package com.jalnelor.chatdemo.utils;

/**
 * A post or comment of the community server: its text, the author's name and avatar, the
 * publish time in seconds and the comment count.
 */
public class Weibo {
    private String content;
    private String uname;
    private String avatar_middle;
    private long publish_time;
    /**
     * A String, as CommunicationAdapter hands it to setText, where an int would be read as a
     * resource id.
     */
    private String comment_count;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getAvatar_middle() {
        return avatar_middle;
    }

    public void setAvatar_middle(String avatar_middle) {
        this.avatar_middle = avatar_middle;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public String getComment_count() {
        return comment_count;
    }
}
