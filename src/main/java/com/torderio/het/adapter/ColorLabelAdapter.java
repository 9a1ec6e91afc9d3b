/*
 * Shows a list of text labels, each beside a coloured swatch. The colour comes from a map built
 * once from two parallel string-array resources. setDatas replaces the list and redraws it.
 * onBindViewHolder finds the label's colour string in the map and paints it into the swatch's
 * background.
 */
package com.torderio.het.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torderio.xiaofu.AppResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ColorLabelAdapter extends RecyclerView.Adapter {

    private ArrayList<String> datas;
    private Context context;
    private Map<String, String> colorMap;

    public ColorLabelAdapter(Context context) {
        this.context = context;
        // keys[i] is paired with values[i] by index. values must have at least as many entries as
        // keys, or the loop throws. A duplicate key keeps the later value.
        String[] keys = context.getResources().getStringArray(AppResources.ArrayRes.keys);
        String[] values = this.context.getResources().getStringArray(AppResources.ArrayRes.values);
        colorMap = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            colorMap.put(keys[i], values[i]);
        }
    }

    /**
     * Always clears the list and notifies the view. Returns true only when a non-empty list was
     * copied in; null or empty input leaves zero items and returns false.
     */
    public boolean setDatas(List<String> list) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        boolean isSuccess = false;
        datas.clear();
        if (list != null && !list.isEmpty()) {
            isSuccess = datas.addAll(list);
        }
        notifyDataSetChanged();
        return isSuccess;
    }

    @Override
    public int getItemCount() {
        // datas starts null, so the count is 0 until setDatas is called.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String lable = datas.get(position);
        ((TextView) holder.itemView.findViewById(AppResources.IdRes.tv_label)).setText(lable);
        if (colorMap != null) {
            // Linear scan comparing each key to the label. The first equal key sets the colour and
            // stops the loop.
            Iterator<Map.Entry<String, String>> iterator = colorMap.entrySet().iterator();
            Map.Entry<String, String> next;
            while (iterator.hasNext()) {
                next = iterator.next();
                if (next.getKey().equals(lable)) {
                    // mutate() gives this swatch its own drawable, so recoloring one row does not
                    // recolor other views that share the same background. The value must be a
                    // format Color.parseColor accepts, or it throws IllegalArgumentException.
                    GradientDrawable background = (GradientDrawable) holder.itemView.findViewById(AppResources.IdRes.view_color).getBackground().mutate();
                    background.setColor(Color.parseColor(next.getValue()));
                    break;
                }
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_color_label, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; views are
        // looked up by id on each bind.
        return new RecyclerView.ViewHolder(rootView) {
        };
    }
}
