/*
 * Declares change and removal callbacks for non-null ShoppingCartBean items; only the change
 * callback also receives an int index.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.bean.ShoppingCartBean;

public interface ShoppingCartListener {

    void onItemChanged(int index, @NonNull ShoppingCartBean bean);

    void onItemRemoved(@NonNull ShoppingCartBean bean);
}
