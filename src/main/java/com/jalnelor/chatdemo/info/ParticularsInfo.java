/*
 * Gson fills this from a response whose "list" array holds, for each recipe, a picture id,
 * ingredient entries (name and dosage) and step entries (picture id and text). Fields are read
 * only through getters. A key missing from the JSON leaves its field null.
 */
package com.jalnelor.chatdemo.info;

import java.util.List;

/**
 * Recipes by id from the recipe API, filled by Gson: picture, ingredients and steps of each.
 */
public class ParticularsInfo {
    /**
     * Null when the answer has no "list" key, so readers must check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String imageid;
        private List<MaterialListBean> materialList;
        private List<StepListBean> stepList;

        public String getImageid() {
            return imageid;
        }

        public List<MaterialListBean> getMaterialList() {
            return materialList;
        }

        public List<StepListBean> getStepList() {
            return stepList;
        }

        public static class MaterialListBean {
            private String name;
            /**
             * Kept as text, not as a number, so it is shown exactly as the server wrote it.
             */
            private String dosage;

            public String getName() {
                return name;
            }

            public String getDosage() {
                return dosage;
            }
        }

        public static class StepListBean {
            private String imageid;
            private String details;

            public String getImageid() {
                return imageid;
            }

            public String getDetails() {
                return details;
            }
        }
    }
}
