/*
 * Shows a horizontal set of picture cards followed by an add card, with exactly one picture marked
 * as selected. parseRecommend builds the list from module banner images (not deletable) and then
 * from comma-separated paths saved per contact (deletable), and restores the saved selection by
 * path. addPic appends a deletable picture and selects it. Each tap is reported through
 * OperationCallback: select, delete or add. setModuleData must run before pictures are bound,
 * because binding hands the stored context to Glide and the corner transformation.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.HostesPicBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.resources.ModuleResource;
import com.torderio.xiaofu.util.ConfigPrefs;
import com.torderio.xiaofu.util.ScreenUtils;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.util.glidetransfor.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class AdditionalPicAdapter extends RecyclerView.Adapter<AdditionalPicAdapter.ProductHolder> {

    /**
     * Banner pictures come first, then user pictures; list index equals adapter position because
     * the add card is always last.
     */
    private List<HostesPicBean> picBeanList = new ArrayList<>();


    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    /**
     * Index into picBeanList of the checked picture; it starts at 0, so the first picture is
     * checked by default.
     */
    private int selectPosition = 0;

    public OperationCallback operationCallback;

    private Context context;


    /**
     * Picture cap: getItemCount drops the add card once the list reaches this size.
     */
    private int selectMax = 6;


    /**
     * 判断是否为末尾的添加Item
     */
    private boolean isShowAddItem(int position) {
        int size = picBeanList.size() == 0 ? 0 : picBeanList.size();
        // Only the slot one past the last picture is the add card; with 3 pictures, position 3 is
        // the add card.
        return position == size;
    }


    /**
     * The new picture is selected: with 2 pictures already present it lands at index 2 and
     * selectPosition becomes 2.
     */
    public void addPic(String path) {
        HostesPicBean bean = new HostesPicBean();
        bean.setPicPath(path);
        bean.setHaveDelete(true);
        picBeanList.add(bean);
        selectPosition = picBeanList.size() - 1;
        notifyDataSetChanged();
    }


    public List<HostesPicBean> getDataList() {
        return picBeanList;
    }

    @Override
    public int getItemCount() {
        // For example, 4 pictures give 5 items (the last is the add card), while 6 pictures give 6
        // items and no add card.
        return picBeanList.size() < selectMax ? picBeanList.size() + 1 : picBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * Rebuilds the list without calling notifyDataSetChanged, so the caller refreshes the view. If
     * no saved path matches, selectPosition keeps its previous value.
     */
    public void parseRecommend(List<ModuleResource> moduleList) {
        picBeanList.clear();
        for (int i = 0; i < moduleList.size(); i++) {
            HostesPicBean bean = new HostesPicBean();
            bean.setPicPath(moduleList.get(i).getBannerJson().getImage());
            bean.setHaveDelete(false);
            picBeanList.add(bean);
        }

        // The saved value is a comma-separated list of paths keyed by contact_id; the empty
        // default means none were saved.
        String delPicUrl = ConfigPrefs.getStringOrDefault(LoginUserInfoBean.get().contact_id + "_additional_pic_url", "");
        if (!delPicUrl.equals("")) {
            String[] modules = delPicUrl.split(",");
            for (int i = 0; i < modules.length; i++) {
                HostesPicBean bean = new HostesPicBean();
                bean.setPicPath(modules[i]);
                bean.setHaveDelete(true);
                picBeanList.add(bean);
            }
        }

        // The selection is restored as the first index whose path equals the saved path.
        String selectPath = ConfigPrefs.getStringOrDefault(LoginUserInfoBean.get().contact_id + "_additional_selecct_pic", "");
        new StringBuilder().append("取出的数据").append(selectPath);
        if (TextUtils.isEmpty(selectPath)) {
            return;
        }
        for (int i = 0; i < picBeanList.size(); i++) {
            if(picBeanList.get(i).getPicPath().equals(selectPath)){
                new StringBuilder().append("拿到对应值 ").append(i);
                selectPosition = i;
                break;
            }
        }
        new StringBuilder().append("拿到对应值position ").append(selectPosition);
    }


    /**
     * Parses first and then stores the context that onBindViewHolder needs for image loading.
     */
    public void setModuleData(List<ModuleResource> selectProductList, Context context) {
        parseRecommend(selectProductList);
        this.context = context;
    }


    /**
     * 设置操作回调接口
     *
     * @param operationCallback 刷新View回调接口
     */
    public void setOperationCallback(OperationCallback operationCallback) {
        this.operationCallback = operationCallback;
    }


    @Override
    public void onBindViewHolder(final ProductHolder holder, final int position) {
        // Every row inflates both the picture and add layouts; binding shows one and hides the
        // other.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.rlContent.setVisibility(View.GONE);
            holder.rlAddPicDotted.setVisibility(View.VISIBLE);
            holder.rlAddPicDotted.setOnClickListener(v -> {

                if (operationCallback != null) {
                    operationCallback.addLoaclPic();
                }
            });
        } else {
            holder.rlContent.setVisibility(View.VISIBLE);
            holder.rlAddPicDotted.setVisibility(View.GONE);
            HostesPicBean bean = picBeanList.get(position);
            RoundedCornersTransformation transformation = new RoundedCornersTransformation(context, 5);
            transformation.setCorners(false, false, false, false);
            //Glide加载图片简单用法


            // The tag holds the path the row shows; a recycled or rebound row loads its own picture.
            Object tag = holder.ivAdditional.getTag(holder.ivAdditional.getId());

            // Rebinding a row that already shows this path, such as the full-range refresh after a
            // selection tap, does not restart the Glide load.
            if(tag == null || !tag.equals(bean.getPicPath())){
                Glide.with(context).load(bean.getPicPath())
                        .skipMemoryCache(false)
                        .thumbnail(0.5f)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .transform(transformation)
                        .into(holder.ivAdditional);
                // The tag is keyed by the ImageView's own id, so it does not use the view's plain
                // tag slot.
                holder.ivAdditional.setTag(holder.ivAdditional.getId(),bean.getPicPath());
            }


            // Only deletable pictures show the delete button: those from addPic or from the saved
            // path list.
            holder.rlDeletePic.setVisibility(View.GONE);
            if (bean.getHaveDelete()) {
                holder.rlDeletePic.setVisibility(View.VISIBLE);
            } else {
                holder.rlDeletePic.setVisibility(View.GONE);
            }
            // The checkbox cannot be clicked itself; its checked state is driven only by
            // selectPosition.
            holder.ivPicStatus.setClickable(false);
            holder.ivPicStatus.setChecked(false);

            if (position == selectPosition) {
                holder.ivPicStatus.setChecked(true);
                // 显示 添加Mask
                holder.ivSelectShaow.setVisibility(View.VISIBLE);
            } else {
                holder.ivPicStatus.setChecked(false);
                holder.ivSelectShaow.setVisibility(View.GONE);
            }


            // Selecting rebinds every picture row (range 0 to size, which leaves out the add card)
            // so the old check mark and mask clear and the new ones show.
            holder.itemView.setOnClickListener(view -> {
                selectPosition = position;
                notifyItemRangeChanged(0, picBeanList.size());
                if (operationCallback != null) {
                    operationCallback.operationSelect(bean);
                }
            });

            holder.rlDeletePic.setOnClickListener(view -> {
                // 移除View
                picBeanList.remove(bean);
                // Deleting the selected picture moves the selection to index 0. Deleting one before
                // it moves selectPosition down with the selected picture.
                if (selectPosition == position) {
                    selectPosition = 0;
                } else if (position < selectPosition) {
                    selectPosition--;
                }
                // 刷新View
                notifyItemRemoved(position);
                // Rebinding the remaining range refreshes each row's check state and the positions
                // captured by its click lambdas.
                notifyItemRangeChanged(0, picBeanList.size());

                // The callback runs after the list and selection have already been updated.
                if (operationCallback != null) {
                    operationCallback.operationDelete(bean);
                }
            });

        }
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_additional_plan_product, parent, false));
    }

    class ProductHolder extends RecyclerView.ViewHolder {
        ImageView ivAdditional;
        RelativeLayout rlDeletePic;

        RelativeLayout rlAddPicDotted;
        RelativeLayout rlContent;

        CheckBox ivPicStatus;
        ImageView ivSelectShaow;

        public ProductHolder(View itemView) {
            super(itemView);
            ivAdditional = (ImageView) itemView.findViewById(R.id.ivAdditional);
            ivSelectShaow = (ImageView) itemView.findViewById(R.id.ivSelectShaow);

            ivPicStatus = (CheckBox) itemView.findViewById(R.id.ivPicStatus);

            rlDeletePic = (RelativeLayout) itemView.findViewById(R.id.rlDeletePic);

            rlAddPicDotted = (RelativeLayout) itemView.findViewById(R.id.rlAddPicDotted);
            rlContent = (RelativeLayout) itemView.findViewById(R.id.rlContent);

            // Picture, mask and add card are all sized to 20.3% of screen width so the add card
            // lines up with the pictures; a 1080 px wide screen gives 219 px.
            ScreenUtils.getInstance().setViewSize(ivAdditional, -1, (int) (ScreenSizeUtils.getScreenWidth() * 0.203));
            ScreenUtils.getInstance().setViewSize(ivSelectShaow, -1, (int) (ScreenSizeUtils.getScreenWidth() * 0.203));
            ScreenUtils.getInstance().setViewSize(rlAddPicDotted, -1, (int) (ScreenSizeUtils.getScreenWidth() * 0.203));


        }

    }


    /**
     * Implemented by the host to react to selection, deletion and the add card.
     */
    public interface OperationCallback {

        public abstract void operationSelect(HostesPicBean photoBean);

        public abstract void operationDelete(HostesPicBean photoBean);

        public abstract void addLoaclPic();
    }

}
