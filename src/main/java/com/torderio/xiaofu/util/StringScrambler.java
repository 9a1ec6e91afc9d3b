/*
 * Reversibly scrambles a digit string. scramble reverses the digits, turns each into a lowercase
 * letter and inserts three random filler characters at fixed positions. unscramble removes those
 * positions in reverse order and undoes the mapping. Null or empty input gives null from both.
 */
package com.torderio.xiaofu.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StringScrambler {
    public static void demo(String[] args){
        String s = scramble("456789");
        System.out.println(s);
        System.out.println(StringScrambler.unscramble(s));

    }

    /**
     * 随机返回'0'—'9'、'a'—'z'中的一个字符
     */
    public static Character randomChar(){
        Character result = null;
        // Half the time picks a digit ('0' is 48), otherwise a lowercase letter ('a' is 97). The
        // value never matters, because the fillers are removed by position.
        int flag = (int)(Math.random()*2);
        if(flag == 0)
            result =  (char)((int)(Math.random()*10) + 48);
        else
            result =  (char)((int)(Math.random()*26) + 97);
        return result;
    }

    /**
     * 对字符串进行加密
     */
    public static String scramble(String str){
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        int[] ip = new int[str.length()];
        char[] charArray = str.toUpperCase().toCharArray();
        // 1.将字符串各位上转换成相应的整数
        for (int i = 0; i < ip.length; i++)
            ip[i] = charArray[i] - 48;

        // 2.将上述整数顺序反转
        for (int i = 0; i < ip.length/2; i++) {
            int temp = ip[ip.length - i - 1];
            ip[ip.length - i - 1] = ip[i];
            ip[i] = temp;
        }

        // 3.将第2步结果中各整数乘以2再加上97转换成相应的字符
        List<Character> list = new ArrayList<Character>();
        // Digit d becomes 'a' + 2d, so 0 to 9 map to a, c, e ... s. For "456789" the reversed
        // digits 987654 give "sqomki".
        for (int i = 0; i < ip.length; i++)
            list.add((char)(ip[i] * 2 + 97));

        // 4.将随机产生的3个‘0’—‘9’ 或‘a’—‘z’的字符分别插入于第3步结果字符串的2，
        // 1/2长度和len-1处（len为字符串长度）。该3个数字仅用于作为加密混淆并不用于后续解密
        list.add(list.size()/2, randomChar());
        // The order of the three inserts matters: middle, then index 1, then size - 1. This lets
        // unscramble delete indices 1, size - 2 and size / 2 to undo it; here "sqomki" grows to
        // "s?qo?mk?i".
        list.add(1, randomChar());
        list.add(list.size() - 1, randomChar());

        char[] result = new char[list.size()];
        for (int i = 0; i < list.size(); i++)
            result[i] = list.get(i);
        return String.valueOf(result);
    }

    /**
     * 对字符串进行解密
     */
    public static String unscramble(String str){
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        char[] charArray = str.toCharArray();

        //1.去掉加密时插入的3个字符
        int length = charArray.length;
        List<Character> characterList = new ArrayList<>();
        for (int i=0; i<length; i++) {
            characterList.add(charArray[i]);
        }
        // Needs at least three characters, or these removals throw. Each removal undoes one
        // insertion in reverse order, so "s?qo?mk?i" returns to "sqomki".
        characterList.remove(1);
        characterList.remove(characterList.size() - 2);
        characterList.remove(characterList.size() / 2);

        //2.将上述字符串每位字符的ASCII码减97再整除2转换成整数
        char[] resultArray = new char[characterList.size()];
        for (int i=0; i<characterList.size(); i++) {
            if (characterList.get(i) >= 97 && characterList.get(i) <= 122) {
                // (c - 97) / 2 + 48 turns 's' back into '9'. After the reversal below, "sqomki"
                // yields "456789".
                resultArray[i] = (char)((characterList.get(i) - 97) / 2 + 48);
            } else if (characterList.get(i) >= 65 && characterList.get(i) <= 90) {
                resultArray[i] = characterList.get(i);
            }
        }

        //3.将上述整数顺序反转
        for (int i = 0; i < resultArray.length/2; i++) {
            char temp = resultArray[resultArray.length - i - 1];
            resultArray[resultArray.length - i - 1] = resultArray[i];
            resultArray[i] = temp;
        }


        return String.valueOf(resultArray);
    }

}
