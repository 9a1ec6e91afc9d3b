/*
 * Declares a callback that receives a SelectControlBean, plus a parameterless cancel callback.
 */
package app.callbacks;

import com.torderio.xiaofu.bean.SelectControlBean;

public interface SelectControlListener {

    void onSelectControl(SelectControlBean selectControlBean);

    void onCancel();
}
