/*
 * Null-safe check that a string is neither null nor empty.
 */
package torderio.xiaofulibrary.util;

public class StringUtils2 {
    public static boolean isNotEmpty(String s)
    {
        return  (s != null) && !s.equals("");
    }
}
