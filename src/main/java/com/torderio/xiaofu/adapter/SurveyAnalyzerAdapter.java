/*
 * A RecyclerView adapter that draws one card per entry of a resource list, showing a banner image,
 * a title, an optional description and action buttons. Each button click goes to one registered
 * listener, together with a string sign that names the action. The second list is only used to
 * decide whether a card shows its preview button. That button appears when the card's first tag
 * occurs among the tags of any entry in that second list.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.bean.resources.ModuleResource;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.ScreenUtils;
import com.torderio.xiaofu.util.ScreenSizeUtils;

import app.account.CountryConfig;

import java.util.List;

public class SurveyAnalyzerAdapter extends RecyclerView.Adapter<SurveyAnalyzerAdapter.SurveyHold> {
    /**
     * Rows to render, indexed by adapter position; null gives zero items.
     */
    private List<ModuleResource> channelList;
    /**
     * Only read by screenTag and never rendered itself.
     */
    private List<ModuleResource> articleList;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public SurveyAnalyzerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (channelList != null) {
            return channelList.size();
        } else {
            return 0;
        }

    }

    /**
     * 给list绑定数据
     *
     * @param channelList 资源bean类
     */
    public void setData(List<ModuleResource> channelList,List<ModuleResource> articleList) {
        // Both references are stored as given and no notify call is made, so the caller must
        // refresh the RecyclerView for new data to appear.
        this.channelList = channelList;
        this.articleList = articleList;
    }

    /**
     * Only one listener is kept; a later call replaces it, and null makes every button a no-op.
     */
    public void setOnRemoteItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onBindViewHolder(SurveyHold holder, final int position) {
        if (channelList == null || channelList.isEmpty()) {
            return;
        }

        final ModuleResource resource = channelList.get(position);
        // Banner data is read here and again below without a null check, so each resource must
        // carry it.
        GlideUtil.load(context,holder.ivBgPic,resource.getBannerJson().getImage());

        if (screenTag(resource)){
            holder.tvSurveyPreview.setVisibility(View.VISIBLE);
        }else {
            holder.tvSurveyPreview.setVisibility(View.GONE);
        }

        holder.tvTitle.setText(resource.getResourceName());

        // TextUtils.isEmpty treats null as empty, so a missing description hides the view; the
        // text is still set so a recycled row drops its old description.
        if (TextUtils.isEmpty(resource.getBannerJson().getDesc())){
            holder.tvTitleDes.setVisibility(View.GONE);
        }else {
            holder.tvTitleDes.setVisibility(View.VISIBLE);
        }
        holder.tvTitleDes.setText(resource.getBannerJson().getDesc());


        // position is fixed when the row is bound, and the click looks up whatever channelList
        // holds at that index at click time.
        holder.tvDownLoadPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Only the download button is filtered by ScreenUtils.isRapidClick; a true
                    // result drops the click before the listener sees it.
                    if (ScreenUtils.isRapidClick()){
                        return;
                    }
                    onItemClickListener.onItemClick(v, position, channelList.get(position),"save_pic_to_grallery");
                }
            }
        });
        holder.tvCopyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, channelList.get(position),"remote_copy");
                }
            }
        });


        holder.tvSurveyPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Preview and share catch and print any exception from the lookup or the
                    // listener; download and copy let exceptions propagate.
                    try {
                        onItemClickListener.onItemClick(v, position, channelList.get(position), "article_click");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    try {
                        onItemClickListener.onItemClick(v, position, channelList.get(position), "custom_share");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Compares only the resource's first tag. For example, tags ["a","b"] match an article tagged
     * ["x","a"], but an article tagged only ["b"] does not match. Null or empty tags, or an empty
     * articleList, give false.
     */
    private boolean screenTag(ModuleResource moduleResource){
        if (moduleResource.getTags() == null || moduleResource.getTags().size() == 0){
            return  false;
        }
        if (articleList == null || articleList.size() == 0){
            return false;
        }
        String tag = moduleResource.getTags().get(0);
        for (ModuleResource resource:articleList){
            // Every entry of articleList must return a non-null tag list here.
            if (resource.getTags().contains(tag)){
                return true;
            }
        }
        return false;
    }


    @Override
    public SurveyHold onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        return new SurveyHold(LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout2.item_survey_analyzer, parent, false));
    }


    class SurveyHold extends RecyclerView.ViewHolder {

        ImageView ivBgPic;
        TextView tvDownLoadPic;
        TextView tvTitle, tvTitleDes;
        TextView tvCopyText;
        TextView tvShare;
        TextView tvSurveyPreview;

        SurveyHold(View itemView) {
            super(itemView);
            ivBgPic = (ImageView) itemView.findViewById(AppResources.Id.iv_bg_pic);
            tvDownLoadPic = (TextView) itemView.findViewById(AppResources.Id.tv_download_pic);
            tvTitle = (TextView) itemView.findViewById(AppResources.Id.tv_title);
            tvTitleDes = (TextView) itemView.findViewById(AppResources.Id.tv_title_des);
            tvCopyText = (TextView) itemView.findViewById(AppResources.Id.tv_copy_text);
            tvShare = (TextView) itemView.findViewById(AppResources.Id.tv_share);
            tvSurveyPreview = (TextView) itemView.findViewById(AppResources.Id.tv_survey_preview);

            // The image height is screen width times 0.492, truncated: a 1080-pixel-wide screen
            // gives (int)531.36 = 531.
            ScreenUtils.getInstance().setViewSize(ivBgPic, -1,(int)(ScreenSizeUtils.getScreenWidth()*0.492));

            // Copy-button visibility is decided once per holder from the country config; binding
            // never changes it.
            if (CountryConfig.Config.isOverseas()) {
                tvCopyText.setVisibility(View.VISIBLE);
            }else {
                tvCopyText.setVisibility(View.GONE);
            }


        }

    }

    public interface OnItemClickListener {
        /**
         * sign is one of "save_pic_to_grallery", "remote_copy", "article_click" or "custom_share",
         * chosen by the button that was tapped.
         */
        void onItemClick(View view, int position, ModuleResource resource, String sign);
    }

}
