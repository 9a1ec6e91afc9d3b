/*
 * Gives empty bodies for all five methods of the product count, deletion and selection listener
 * interfaces. A subclass overrides only the callbacks it needs, and every other callback does
 * nothing. The class declares no abstract methods.
 */
package app.callbacks;

import com.torderio.xiaofu.bean.ProductBean;

public abstract class ProductListenerAdapter implements ProductNumListener, ProductDeleteListener, ProductSelectListener {

    @Override
    public void onProductNumAdd(ProductBean productBean, int before, int after) {

    }

    @Override
    public void onProductNumSub(ProductBean productBean, int before, int after) {

    }

    @Override
    public void onProductDeleted(ProductBean productBean, int position) {

    }

    @Override
    public void onProductSelected(ProductBean productBean, int pos) {

    }

    @Override
    public void onProductUnselected(ProductBean productBean, int pos) {

    }
}
