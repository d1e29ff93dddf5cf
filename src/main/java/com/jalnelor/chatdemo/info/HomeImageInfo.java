package com.jalnelor.chatdemo.info;

import java.util.List;

/**
 * A recipe group from the recipe API, filled by Gson: the group's name and its recipes.
 */
public class HomeImageInfo {
    private String name;
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * A String, as it travels in the "id" extra that ParticularsActivity reads with
         * getStringExtra.
         */
        private String id;
        private String name;
        private String imageid;
        private String description;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImageid() {
            return imageid;
        }

        public String getDescription() {
            return description;
        }
    }
}
