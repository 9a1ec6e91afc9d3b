/*
 * Binds SendInvitationPosterBeanV2 items into item_poster rows through BaseQuickAdapter, showing
 * the poster name, a formatted send count and the poster image loaded by ImageLoader.
 */
package com.torderio.xiaofu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.bean.SendInvitationPosterBeanV2;
import com.torderio.xiaofu.util.ImageLoader;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 海报列表适配器
 */
public class PosterAdapter extends BaseQuickAdapter<SendInvitationPosterBeanV2, BaseViewHolder> {

    public PosterAdapter(@NonNull List<SendInvitationPosterBeanV2> data) {
        super(R.layout.item_poster, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendInvitationPosterBeanV2 item) {
        // The count is turned into a String before formatting, so the placeholder gets text; for
        // example, num 3 becomes "3".
        String postCount = String.format(mContext.getString(R.string.send_invitation_已发送n次), item.num + "");
        helper.setText(R.id.tv_poster_name_ai_poster_item, item.name)
                .setText(R.id.tv_poster_count_ai_poster_item, postCount);
        ImageView imageView = helper.getView(R.id.riv_poster_img_ai_poster_item);
        ImageLoader.loadImage(mContext, imageView, item.image);
    }
}
