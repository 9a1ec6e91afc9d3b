/*
 * Mirrors a nested reply, root then content then the list of activities. Each level is
 * Serializable, so the whole tree serializes along with its root.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;
import java.util.List;

/** The promotions running for the products of a report: each activity with its tips and image. */
public class PromotionsBean implements Serializable {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean implements Serializable {
        /**
         * Named exactly as the key it mirrors, so renaming it would leave it null when read by
         * field name.
         */
        private List<PromotionActivtiesBean> promotion_activties;

        public List<PromotionActivtiesBean> getPromotion_activties() {
            return promotion_activties;
        }

        public static class PromotionActivtiesBean implements Serializable {
            private String tips;
            private String url;

            public String getTips() {
                return tips;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
