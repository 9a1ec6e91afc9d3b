/*
 * Holds the app list given by setData and redraws everything on each call. The row count follows
 * the list size, with each row inflated from item_all_app.
 */
package com.torderio.xiaofu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.bean.allapp.TorderioApp;

import java.util.List;

/**
 * The list of AllAppActivity: one row per app that HttpBaseUtil.getTorderioApps returned. A null
 * list shows no rows.
 */
public class AllAppsAdapter extends RecyclerView.Adapter<AllAppsAdapter.AppHold> {
    private List<TorderioApp> apps;

    /**
     * The list is kept, not copied, and every row is redrawn; a caller that changes the list later
     * must call setData again.
     */
    public void setData(List<TorderioApp> apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return apps != null ? apps.size() : 0;
    }

    @Override
    public AppHold onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHold(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHold holder, int position) {
    }

    static class AppHold extends RecyclerView.ViewHolder {
        AppHold(View itemView) {
            super(itemView);
        }
    }
}
