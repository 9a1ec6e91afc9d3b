/*
 * Shows search tags as a single-select list, drawing the selected tag with its own background and
 * text colour. The selection is kept as the tag's text in selectStr rather than as a position, so
 * every row whose text equals it is highlighted. Each tap toggles the selection, tells the
 * listener, then rebinds all rows. setData only swaps the list reference.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torderio.xiaofu.R;

import java.util.ArrayList;

public class RemoteTagsAdapter extends RecyclerView.Adapter<RemoteTagsAdapter.RemoteHold> {
    private Context mContext;
    private ArrayList<String> tagsList;
    private OnItemTagsClickListener onItemTagsClickListener;
    /**
     * Starts as the empty string, so no tag is highlighted unless a tag's own text is empty.
     */
    private  String selectStr = "";

    public RemoteTagsAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return tagsList != null ? tagsList.size() : 0;
    }

    public void setData(ArrayList<String> mData) {
        tagsList = mData;
    }

    public void setOnRemoteTagsClickListener(OnItemTagsClickListener onItemClickListener) {
        this.onItemTagsClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RemoteHold holder, final int position) {
        if(tagsList == null || tagsList.isEmpty()) {
            return ;
        }
        final String tagName = tagsList.get(position);
        holder.tvTagName.setText(tagName);
        // Both branches set background and colour, so a recycled row never keeps another row's
        // highlight.
        if(selectStr.equals(tagName)) {
            holder.tvTagName.setBackgroundResource(R.drawable.bg_tag_selected);
            holder.tvTagName.setTextColor(mContext.getResources().getColor(R.color.tag_text_selected));
        }else {
            holder.tvTagName.setBackgroundResource(R.drawable.bg_tag_normal);
            holder.tvTagName.setTextColor(mContext.getResources().getColor(R.color.tag_text_normal));
        }

        holder.tvTagName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // tapping the selected tag again clears the selection
                if(selectStr.equals(tagName)) {
                    selectStr = "";
                } else {
                    selectStr = tagName;
                }

                // The listener gets the new selection, which is the empty string after a deselect;
                // for example, tapping "A" twice reports "A" then "".
                if(onItemTagsClickListener != null) {
                    onItemTagsClickListener.onItemTagsClick(position,selectStr);
                }
                // Every row is rebound because the previously selected row also needs its style
                // cleared.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RemoteHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remote_tags, parent, false);
        return new RemoteHold(view);
    }

    class RemoteHold extends RecyclerView.ViewHolder {
        TextView tvTagName;

        RemoteHold(View itemView) {
            super(itemView);
            tvTagName = itemView.findViewById(R.id.tv_tag_name);
        }
    }

    /**
     * searchKey is the selection as it stands after the tap.
     */
    public interface OnItemTagsClickListener {
        void onItemTagsClick(int position,String searchKey);
    }
}
