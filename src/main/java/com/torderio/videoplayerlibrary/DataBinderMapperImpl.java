/*
 * Data binding mapper for a module with no bound layouts. Its tag-requirement and name-to-id
 * tables are empty, so both getDataBinder overloads return null and getLayoutId returns 0 for
 * every tag. It still registers the base adapters mapper as a dependency and maps binding id 0 to
 * "_all".
 */
package com.torderio.videoplayerlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The table is empty, so get returns the default 0 for any layout id and the tag check below
     * never throws.
     */
    private static final SparseIntArray tagRequirements = new SparseIntArray(
            0);

    private static class IdToNameHolder {
        static final SparseArray<String> idToName = new SparseArray<>(1);

        static {
            idToName.put(0, "_all");
        }
    }

    private static class NameToIdHolder {
        static final HashMap<String, Integer> nameToId = new HashMap<>(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Any id other than 0 has no entry, and SparseArray returns null for it.
        return IdToNameHolder.idToName.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (tagRequirements.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (tagRequirements.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id;
        // A null tag returns 0 without touching the map, and an unknown tag also returns 0.
        if (tag == null) {
            return 0;
        }
        id = NameToIdHolder.nameToId.get(tag);
        return id != null ? id : 0;
    }
}
