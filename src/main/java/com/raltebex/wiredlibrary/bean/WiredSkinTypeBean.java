/*
 * Holds a named reference colour and maps any RGB input to the closest entry of a fixed 15-entry
 * table. getSkinType scores the input against every entry of that table and returns the nearest
 * one.
 */
package com.raltebex.wiredlibrary.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WiredSkinTypeBean implements Serializable {
    /**
     * Fields are public and mutable; Order equals each entry's index in the table built by
     * getBeans.
     */
    public String Name;
    public int R;
    public int G;
    public int B;
    public int Order;

    public WiredSkinTypeBean(String name, int r, int g, int b, int order) {
        Name = name;
        R = r;
        G = g;
        B = b;
        Order = order;
    }

    /**
     * Builds new objects on every call, so changing a returned bean never alters later lookups;
     * every RGB component falls as the index rises.
     */
    private static ArrayList<WiredSkinTypeBean> getBeans() {
        ArrayList<WiredSkinTypeBean> list = new ArrayList<>();
        list.add(new WiredSkinTypeBean("4Y01", 201, 177, 139, 0));
        list.add(new WiredSkinTypeBean("4Y02", 191, 167, 130, 1));
        list.add(new WiredSkinTypeBean("1Y03", 182, 157, 120, 2));
        list.add(new WiredSkinTypeBean("1Y04", 172, 147, 111, 3));
        list.add(new WiredSkinTypeBean("3Y05", 162, 138, 102, 4));
        list.add(new WiredSkinTypeBean("2Y06", 152, 128, 93, 5));
        list.add(new WiredSkinTypeBean("1Y07", 143, 118, 83, 6));
        list.add(new WiredSkinTypeBean("1Y08", 133, 108, 74, 7));
        list.add(new WiredSkinTypeBean("2Y08", 123, 98, 65, 8));
        list.add(new WiredSkinTypeBean("1Y09", 114, 88, 55, 9));
        list.add(new WiredSkinTypeBean("2Y10", 104, 78, 46, 10));
        list.add(new WiredSkinTypeBean("2Y11", 94, 69, 37, 11));
        list.add(new WiredSkinTypeBean("1Y12", 84, 59, 28, 12));
        list.add(new WiredSkinTypeBean("2Y13", 75, 49, 18, 13));
        list.add(new WiredSkinTypeBean("1Y14", 65, 39, 9, 14));
        return list;
    }

    /**
     * 根据传入颜色返回肤色
     *
     * @param r 输入颜色 r 值
     * @param g 输入颜色 g 值
     * @param b 输入颜色 b 值
     * @return 返回肤色信息
     */
    public static WiredSkinTypeBean getSkinType(int r, int g, int b) {
        // Starting at the largest double makes the first entry the initial candidate.
        double min_dist = Double.MAX_VALUE;
        ArrayList<WiredSkinTypeBean> beans = getBeans();
        int type = 0;
        int length = beans.size();
        for (int i = 0; i < length; i++) {
            WiredSkinTypeBean st = beans.get(i);
            // Squared Euclidean distance; dropping the square root keeps the ordering, and
            // Math.pow works in double so large inputs cannot overflow. E.g. (190,166,130) scores
            // 2 against 4Y02 (1+1+0) and 323 against 4Y01 (121+121+81), so 4Y02 wins.
            double dist = Math.pow(r - st.R, 2) + Math.pow(g - st.G, 2) + Math.pow(b - st.B, 2);
            // Strict comparison keeps the earlier entry when two distances are equal.
            if (dist < min_dist) {
                type = i;
                min_dist = dist;
            }

        }
        // The table is never empty, so type always indexes a real entry, even for out-of-range
        // inputs.
        return beans.get(type);

    }
}
