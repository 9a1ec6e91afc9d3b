/*
 * Paired callbacks, each given a ProductBean and an int position; ProductListenerAdapter supplies
 * empty defaults for both.
 */
package app.callbacks;

import com.torderio.xiaofu.bean.ProductBean;

/**
 * 产品选中/取消选中 Listener
 */
public interface ProductSelectListener {

    void onProductSelected(ProductBean product, int position);

    void onProductUnselected(ProductBean product, int position);
}
