package com.torderio.xiaofu.bean;

/**
 * The body that saves a report's product recommendation switch; the field carries the name under
 * which a test result reads it back.
 */
public class ProductRecommend {
    private boolean isShowProductRecommend;

    public void setShowProductRecommend(boolean showProductRecommend) {
        this.isShowProductRecommend = showProductRecommend;
    }
}
