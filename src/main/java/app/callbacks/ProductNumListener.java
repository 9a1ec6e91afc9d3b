/*
 * Declares add and subtract callbacks; each gives the product plus int values from before and
 * after the change.
 */
package app.callbacks;

import com.torderio.xiaofu.bean.ProductBean;

public interface ProductNumListener {

    void onProductNumAdd(ProductBean product, int before, int after);

    void onProductNumSub(ProductBean product, int before, int after);
}
