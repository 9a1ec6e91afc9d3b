/*
 * Drops down under a search field and lists the contacts that match the typed text, by name or by
 * phone number depending on the type given at construction. show calls notifyView, which stores
 * the search text, filters the full contact list into a new list and either dismisses when nothing
 * matches or the text is empty, or hands the new list to the adapter. The adapter's convert reads
 * the stored search text to colour the matched field. Tapping a row dismisses the window and
 * passes that contact to the listener.
 */
package com.torderio.xiaofu.view.popupWindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.MyContactBean;
import com.torderio.xiaofu.util.DensityUtil;
import com.torderio.xiaofu.util.ColorTextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联系人弹窗
 */
public class ContactPopupWindow extends BasePopupWindow {

    /**
     * 根据联系人姓名缩减列表
     */
    public static final int TYPE_NAME_CONTACT = 0;
    /**
     * 根据联系人手机号缩减列表
     */
    public static final int TYPE_PHONE_CONTACT = 1;
    /**
     * Full contact list given at construction; filtering never changes it and always builds a
     * fresh list from it.
     */
    private List<MyContactBean.DataBean> listContact;
    private final BaseQuickAdapter<MyContactBean.DataBean, BaseViewHolder> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    // 用于标记搜索联系人方式（通过姓名和通过手机号）
    private int type;
    /**
     * Last text passed to notifyView; it is set before the adapter gets new data because convert
     * reads it to colour matches.
     */
    private String searchContent;

    public ContactPopupWindow(Context context, int type, List<MyContactBean.DataBean> listContact) {
        super(context);
        this.type = type;
        this.listContact = listContact;
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_popup_my_contacts, null);
        RecyclerView rvContacts = contentView.findViewById(R.id.rv_my_contacts);
        rvContacts.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseQuickAdapter<MyContactBean.DataBean, BaseViewHolder>(R.layout.item_my_contacts, listContact) {

            @Override
            protected void convert(BaseViewHolder helper, MyContactBean.DataBean item) {
                // A null phone number is shown as an empty string.
                helper.setText(R.id.tv_name_contact, item.getName())
                        .setText(R.id.tv_phone_contact, item.getPhoneNumber() == null ? "" : item.getPhoneNumber());
                // Only the field the search type matches against is coloured, and only when search
                // text is present.
                if (!TextUtils.isEmpty(searchContent)) {
                    if (type == TYPE_NAME_CONTACT) {
                        TextView tvName = helper.getView(R.id.tv_name_contact);
                        ColorTextUtil.setColorTextByString(tvName, tvName.getText().toString().trim(), searchContent, R.color.cl_c07899);
                    } else {
                        TextView tvPhone = helper.getView(R.id.tv_phone_contact);
                        ColorTextUtil.setColorTextByString(tvPhone, tvPhone.getText().toString().trim(), searchContent, R.color.cl_c07899);
                    }
                }

                // The last row gets no outer padding and 15dp of left padding on its inner
                // content; every other row has that 15dp on the outer container and none inside.
                if (helper.getLayoutPosition() == adapter.getData().size() - 1) {
                    helper.getView(R.id.ll_container_contacts).setPadding(0, 0, 0, 0);
                    helper.getView(R.id.ll_content_container_contacts).setPadding(DensityUtil.dp2px(15), 0, 0, 0);
                } else {
                    helper.getView(R.id.ll_container_contacts).setPadding(DensityUtil.dp2px(15), 0, 0, 0);
                    helper.getView(R.id.ll_content_container_contacts).setPadding(0, 0, 0, 0);
                }

            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismisses before calling back, and the position indexes the filtered list the
                // adapter currently holds, not listContact.
                if (ContactPopupWindow.this.isShowing()) {
                    ContactPopupWindow.this.dismiss();
                }
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected((MyContactBean.DataBean) adapter.getData().get(position));
                }
            }
        });
        rvContacts.setAdapter(adapter);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Not focusable, so the search field under the dropdown keeps keyboard input while the
        // list is shown.
        setFocusable(false);
    }

    /**
     * 缩减联系人列表
     *
     * @param searchKeyword 要筛选的内容
     * @param isIgnoreCase  是否忽略大小写
     * @return 被筛选出的联系人
     */
    private List<MyContactBean.DataBean> filterContacts(String searchKeyword, boolean isIgnoreCase) {
        // Name search honours isIgnoreCase, while phone search always matches case as given and
        // skips contacts with no number; for example, "an" with case ignored matches both "Anna"
        // and "Joan".
        List<MyContactBean.DataBean> listContactSearched = new ArrayList<>();
        for (int i = 0; i < listContact.size(); i++) {
            MyContactBean.DataBean item = listContact.get(i);
            if (type == TYPE_NAME_CONTACT) {
                if (isIgnoreCase) {
                    if (item.getName().toLowerCase().contains(searchKeyword.toLowerCase())) {
                        listContactSearched.add(item);
                    }
                } else {
                    if (item.getName().contains(searchKeyword)) {
                        listContactSearched.add(item);
                    }
                }
            } else {
                String phoneNumber = item.getPhoneNumber();
                if (phoneNumber != null) {
                    if (phoneNumber.contains(searchKeyword)) {
                        listContactSearched.add(item);
                    }
                }
            }
        }

        return listContactSearched;
    }

    /**
     * 更新适配器
     *
     * @param searchContent 要筛选的内容
     * @return 是否有内容筛选，需要弹出窗口
     */
    public boolean notifyView(String searchContent) {
        // Stored before filtering so rows bound by setNewData highlight the new text.
        this.searchContent = searchContent;
        List<MyContactBean.DataBean> list = filterContacts(searchContent, true);
        // An empty text dismisses even though every name would contain it, so a cleared search
        // field hides the list.
        if (list.size() == 0 || TextUtils.isEmpty(searchContent)) {
            dismiss();
            return false;
        }
        adapter.setNewData(list);
        return true;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Opens under the anchor only when notifyView found matches; otherwise the window stays or
     * becomes hidden.
     */
    public void show(View anchor, String searchContent) {
        if (notifyView(searchContent)) {
            showAsDropDown(anchor);
        }
    }

    /**
     * 联系人选中回调
     */
    public interface OnItemSelectedListener {
        void onItemSelected(MyContactBean.DataBean item);
    }

}
