/*
 * Keeps the caller's LocalMedia list and derives the cells from it. Picture cells sit at indexes
 * below the list size, and while there is room one add cell sits at the index equal to the size.
 * Deleting removes from that shared list and shifts the later cells. Picture clicks go to the
 * optional item listener and the add cell to the listener given at construction.
 */
package com.torderio.xiaofu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.databinding.VideoItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of the feedback forms: one cell a picked picture, each with its delete button,
 * followed by one add cell while fewer than selectMax pictures are picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final LayoutInflater inflater;
    private final onAddPicClickListener addPicClickListener;
    private OnItemClickListener itemClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Nine by default; setSelectMax does not notify, so a change shows only on the next refresh.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list, so that a deletion here also leaves the caller's selection.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds only while getItemCount includes the add cell; with 9 pictures and selectMax 9 no cell
     * has position 9.
     */
    private boolean isAddCell(int position) {
        return position == list.size();
    }

    @Override
    public int getItemCount() {
        // For example 3 pictures and selectMax 9 give 4 cells, while 9 pictures give 9 cells with
        // no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(VideoItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoItemBinding binding = holder.binding;
        // Views are reused, so each bind resets visibility and listeners and hides the duration
        // for plain pictures.
        binding.durationText.setVisibility(View.GONE);
        if (isAddCell(position)) {
            binding.coverImage.setImageResource(R.drawable.icon_select_picture);
            binding.deleteLayout.setVisibility(View.INVISIBLE);
            binding.coverImage.setOnClickListener(v -> addPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(binding.coverImage).load(path).into(binding.coverImage);
        binding.deleteLayout.setVisibility(View.VISIBLE);
        binding.deleteLayout.setOnClickListener(v -> {
            // The position is read at click time because earlier deletions shift cells after
            // binding. The bounds check skips a holder already removed and the add cell.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds from the removed index to the end, including the add cell that may now
                // appear; deleting index 2 of 5 pictures rebinds 4 + 1 - 2 = 3 cells.
                notifyItemRangeChanged(index, list.size() + 1 - index);
            }
        });
        binding.coverImage.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final VideoItemBinding binding;

        ViewHolder(VideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
