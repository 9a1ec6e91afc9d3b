/*
 * Maps an RGB color to the nearest entry of a fixed table of fifteen shade entries. getSkinType
 * rebuilds the table on each call and picks the entry with the smallest squared Euclidean distance
 * in RGB.
 */
package com.raltebex.aoalibrary.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 色号表
 */
public class AOASkinTypeBean implements Serializable {
    public String Name;
    public int R;
    public int G;
    public int B;
    /**
     * Order equals the entry's position in the table built by getBeans, counting from 0.
     */
    public int Order;

    public AOASkinTypeBean(String name, int r, int g, int b, int order) {
        Name = name;
        R = r;
        G = g;
        B = b;
        Order = order;
    }

    private static ArrayList<AOASkinTypeBean> getBeans() {
        ArrayList<AOASkinTypeBean> beans = new ArrayList<>();
        beans.add(new AOASkinTypeBean("4Y01", 201, 177, 139, 0));
        beans.add(new AOASkinTypeBean("4Y02", 191, 167, 130, 1));
        beans.add(new AOASkinTypeBean("1Y03", 182, 157, 120, 2));
        beans.add(new AOASkinTypeBean("1Y04", 172, 147, 111, 3));
        beans.add(new AOASkinTypeBean("3Y05", 162, 138, 102, 4));
        beans.add(new AOASkinTypeBean("2Y06", 152, 128, 93, 5));
        beans.add(new AOASkinTypeBean("1Y07", 143, 118, 83, 6));
        beans.add(new AOASkinTypeBean("1Y08", 133, 108, 74, 7));
        beans.add(new AOASkinTypeBean("2Y08", 123, 98, 65, 8));
        beans.add(new AOASkinTypeBean("1Y09", 114, 88, 55, 9));
        beans.add(new AOASkinTypeBean("2Y10", 104, 78, 46, 10));
        beans.add(new AOASkinTypeBean("2Y11", 94, 69, 37, 11));
        beans.add(new AOASkinTypeBean("1Y12", 84, 59, 28, 12));
        beans.add(new AOASkinTypeBean("2Y13", 75, 49, 18, 13));
        beans.add(new AOASkinTypeBean("1Y14", 65, 39, 9, 14));
        return beans;
    }

    // 根据rgb获取色号类型
    public static AOASkinTypeBean getSkinType(int r, int g, int b) {
        List<AOASkinTypeBean> beans = getBeans();
        int count = beans.size();
        // Starting value only; replaced on the first iteration because any finite distance is
        // below Double.MAX_VALUE.
        AOASkinTypeBean skinTypeBean = beans.get(0);
        double minDel = Double.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            AOASkinTypeBean skinTypeBeanNew = beans.get(i);
            // Squared distance; the square root is skipped since it does not change which entry is
            // smallest. For (187, 162, 125) the distance to 4Y02 is 16+25+25=66 and to 1Y03 is
            // 25+25+25=75, so 4Y02 wins.
            double del = (Math.pow(r - skinTypeBeanNew.R, 2) + Math.pow(g - skinTypeBeanNew.G, 2) + Math.pow(b - skinTypeBeanNew.B, 2));
            // Strict comparison keeps the earlier table entry on a tie.
            if (del < minDel) {
                skinTypeBean = skinTypeBeanNew;
                minDel = del;
            }
        }
        return skinTypeBean;
    }
}
