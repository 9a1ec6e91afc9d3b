package app.callbacks;

import com.torderio.xiaofu.bean.ProductBean;

/**
 * The position argument locates the removed product; it carries no count.
 */
public interface ProductDeleteListener {

    /**
     * 整个产品从购物车移动
     *
     * @param product  产品
     * @param position 位置
     */
    void onProductDeleted(ProductBean product, int position);
}
