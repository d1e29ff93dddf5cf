/*
 * Gson maps one recipe's nested JSON onto this tree. A top-level "data" object carries the title,
 * cover picture, main and secondary ingredient arrays, and cooking steps, each step with its own
 * picture list. Field names copy the JSON keys in snake_case because Gson matches them by name; no
 * @SerializedName is used. Any missing key leaves its field null.
 */
package com.jalnelor.chatdemo.info;

import java.util.List;

/**
 * A recipe from the meal API, filled by Gson: title, cover, main and secondary ingredients and
 * the cooking steps with their pictures.
 */
public class TimeInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /**
         * Only the cover's "big" entry is mapped. Other keys inside the cover object are skipped
         * by Gson.
         */
        private CoverImgBean cover_img;
        private List<MainIngredientBean> main_ingredient;
        private List<SecondaryIngredientBean> secondary_ingredient;
        /**
         * Renaming one of these fields breaks the match with its JSON key, and the field silently
         * stays null.
         */
        private List<CookStepsBean> cook_steps;

        public String getTitle() {
            return title;
        }

        public CoverImgBean getCover_img() {
            return cover_img;
        }

        public List<MainIngredientBean> getMain_ingredient() {
            return main_ingredient;
        }

        public List<SecondaryIngredientBean> getSecondary_ingredient() {
            return secondary_ingredient;
        }

        public List<CookStepsBean> getCook_steps() {
            return cook_steps;
        }

        public static class CoverImgBean {
            private String big;

            public String getBig() {
                return big;
            }
        }

        public static class MainIngredientBean {
            private String title;
            private String amount;

            public String getTitle() {
                return title;
            }

            public String getAmount() {
                return amount;
            }
        }

        /**
         * Inherits title and amount, so both ingredient arrays parse to the same shape.
         */
        public static class SecondaryIngredientBean extends MainIngredientBean {
        }

        public static class CookStepsBean {
            private String title;
            private String content;
            /**
             * A step can carry several pictures. The list is null when the step's JSON has no
             * "pic_urls" key.
             */
            private List<PicUrlsBean> pic_urls;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public List<PicUrlsBean> getPic_urls() {
                return pic_urls;
            }

            public static class PicUrlsBean {
                private String big;

                public String getBig() {
                    return big;
                }
            }
        }
    }
}
