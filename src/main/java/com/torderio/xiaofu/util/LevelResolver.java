/*
 * Converts a raw score into a display level in two steps: it finds which of the supplied ranges
 * holds the score, then maps that range index to a level according to the type code. The two
 * public methods are identical except for the bean type of their range list, and each uses its own
 * index finder. When no range matches, or the type code or index has no mapping, the incoming
 * value is returned unchanged.
 */
package com.torderio.xiaofu.util;

import com.torderio.xiaofu.bean.AnalyticalResultDetailBean;
import com.torderio.xiaofu.bean.LevelRangesBean;

import java.util.List;

public class LevelResolver {

    /**
     * Example: with ranges (0,20], (20,40], (40,60], (60,80], (80,100] and a score of 45, the
     * index is 2. Type "1" maps that to 3, type "11" to 2 and type "17" to 2. A null typeCode
     * throws in the string switch.
     */
    public static int resolveLevel(int level, String typeCode, List<AnalyticalResultDetailBean.DimensionBean.LevelRangesBean> levelRanges) {
        com.blankj.utilcode.util.LogUtils.eTag("levelRanges", new Object[]{levelRanges});
        // 查找对应的 LevelRange
        int s = findRangeIndex(level, levelRanges);
        // 处理不同的 typeCode
        switch (typeCode) {
            case "1":
            case "3":
            case "4":
            case "5":
            case "12":
                // For these types the five indices map to 5 - index, so index 0 becomes 5 and
                // index 4 becomes 1. An index of -1 keeps the original score.
                switch (s) {
                    case 0:
                        level = 5; // level 为 5
                        break;
                    case 3:
                        level = 2; // level 为 2
                        break;
                    case 1:
                        level = 4; // level 为 4
                        break;
                    case 2:
                        level = 3; // level 为 3
                        break;
                    case 4:
                        level = 1; // level 为 1
                        break;
                }
                break;
            case "11":
            case "13":
            case "14":
                // Here four indices map to 4 - index. Index 4, which the group above handles, is
                // not handled here and leaves the score as it is.
                switch (s) {
                    case 0:
                        level = 4; // level 为 4
                        break;
                    case 3:
                        level = 1; // level 为 1
                        break;
                    case 1:
                        level = 3; // level 为 3
                        break;
                    case 2:
                        level = 2; // level 为 2
                        break;

                }
                break;
            case "17":
                // Returns the index itself, including -1 when no range matched.
                level = s; // level 为 s
                break;
            // Uses the same 4 - index mapping as types 11, 13 and 14.
            case "19":
                switch (s) {
                    case 0:
                        level = 4; // level 为 4
                        break;
                    case 3:
                        level = 1; // level 为 1
                        break;
                    case 1:
                        level = 3; // level 为 3
                        break;
                    case 2:
                        level = 2; // level 为 2
                        break;
                }
                break;
        }
        return level;
    }
    /**
     * Same mapping as resolveLevel; only the list element type differs, so a change to one table
     * has to be copied to the other to keep them in step.
     */
    public static int resolveLevel2(int level, String typeCode, List<LevelRangesBean> levelRanges) {
        com.blankj.utilcode.util.LogUtils.eTag("levelRanges", new Object[]{levelRanges});
        // 查找对应的 LevelRange
        int s = findRangeIndex2(level, levelRanges);
        // 处理不同的 typeCode
        switch (typeCode) {
            case "1":
            case "3":
            case "4":
            case "5":
            case "12":
                switch (s) {
                    case 0:
                        level = 5; // level 为 5
                        break;
                    case 3:
                        level = 2; // level 为 2
                        break;
                    case 1:
                        level = 4; // level 为 4
                        break;
                    case 2:
                        level = 3; // level 为 3
                        break;
                    case 4:
                        level = 1; // level 为 1
                        break;
                }
                break;
            case "11":
            case "13":
            case "14":
                switch (s) {
                    case 0:
                        level = 4; // level 为 4
                        break;
                    case 3:
                        level = 1; // level 为 1
                        break;
                    case 1:
                        level = 3; // level 为 3
                        break;
                    case 2:
                        level = 2; // level 为 2
                        break;

                }
                break;
            case "17":
                level = s; // level 为 s
                break;
            case "19":
                switch (s) {
                    case 0:
                        level = 4; // level 为 4
                        break;
                    case 3:
                        level = 1; // level 为 1
                        break;
                    case 1:
                        level = 3; // level 为 3
                        break;
                    case 2:
                        level = 2; // level 为 2
                        break;
                }
                break;
        }
        return level;
    }

    private static int findRangeIndex(int level, List<AnalyticalResultDetailBean.DimensionBean.LevelRangesBean> levelRanges) {
        for (int i = 0; i < levelRanges.size(); i++) {
            AnalyticalResultDetailBean.DimensionBean.LevelRangesBean ranges = levelRanges.get(i);
            // Ranges are open at the start and closed at the end, so a score equal to a range's
            // start belongs to the previous range. With ranges starting at 0, a score of 0 matches
            // none. If ranges overlap, the first matching range wins.
            if (level > ranges.getStart() && level <= ranges.getEnd()) {
                return i; // 返回对应的索引
            }
        }
        return -1; // 如果没有找到，返回 -1
    }

    private static int findRangeIndex2(int level, List<LevelRangesBean> levelRanges) {
        for (int i = 0; i < levelRanges.size(); i++) {
            LevelRangesBean ranges = levelRanges.get(i);
            // Same half-open test as findRangeIndex. A null list throws at size().
            if (level > ranges.getStart() && level <= ranges.getEnd()) {
                return i; // 返回对应的索引
            }
        }
        return -1; // 如果没有找到，返回 -1
    }
}
