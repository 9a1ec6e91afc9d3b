/*
 * Formats counts and durations as short display strings, and rounds doubles half-up to a given
 * number of decimals.
 */
package com.torderio.xiaofu.util;

import java.math.BigDecimal;

public class NumberFormatUtil {

    /**
     * 处理数据，不超过999 直接显示，大于999小于999.9k ,显示：n.xk ，超过999.9k ,显示：>999.9k
     */
    public static String formatCount(double counts){
        // Examples: 999 gives "999"; 1234 gives round(1.234, 1) = 1.2, so "1.2k"; 998960 gives
        // "999.0k"; 999999 and above give ">999.9k".
        if (counts <= 999){
            return (int) counts + "";
        }else if (counts > 999 && counts < 999999){
            double countK = round(counts / 1000,1);
            return countK + "k";
        }else{
            return  ">999.9k";
        }
    }

    /**
     * 时长格式化，超过60秒显示 m'ss''，否则显示 s''
     */
    public static String formatDuration(int timeLen){
        // Example: 125 gives 2 and 5, so "2'5''", with no zero padding; exactly 60 stays "60''".
        int second = timeLen / 60;
        int sum = timeLen % 60;
        if (timeLen > 60){
            return second +"\'"+sum+"\'\'";
        }else{
            return timeLen + "\'\'";
        }
    }

    /**
     * 四舍五入,保存一位小数
     *
     * @param num 小数
     */
    public static double round1(double num) {
        return round(num, 1);
    }

    /**
     * 四舍五入,保存newScale位小数
     *
     * @param num 小数
     * @param newScale 需要的小数点位数
     */
    public static double round(double num, int newScale) {
        // Going through Double.toString keeps 2.25 as 2.25, so HALF_UP gives 2.3. A result of -0.0
        // compares equal to 0.0, so positive zero is returned. NaN or infinity makes the
        // BigDecimal constructor throw.
        BigDecimal bg = new BigDecimal(Double.toString(num));
        String s = bg.setScale(newScale, BigDecimal.ROUND_HALF_UP).toPlainString();
        if (Double.parseDouble(s) != 0.0) {
            return Double.parseDouble(s);
        } else {
            return 0.0;
        }
    }

}
