/*
 * Gathers int codes under names that spell out their own values, grouped mostly by hundreds. Each
 * field is a public static final int set from a literal, so javac inlines the number into every
 * user and each can serve as a switch case label. The names add nothing beyond the number, so any
 * comparison depends only on the value.
 */
package app.constants;

public class ResultCodes {

    /**
     * Runs from 165 to 170 in steps of one, then jumps to 180 and 190.
     */
    public static final int codeHundredSixtyFive = 165;
    public static final int codeHundredSixtySix = 166;
    public static final int codeHundredSixtySeven = 167;
    public static final int codeHundredSixtyEight = 168;
    public static final int codeHundredSixtyNine = 169;
    public static final int codeHundredSeventy = 170;
    public static final int codeHundredEighty = 180;
    public static final int codeHundredNinety = 190;

    /**
     * Steps of ten from 200 to 290; the three-hundreds block below follows the same steps apart
     * from 371, one above codeThreeHundredSeventy.
     */
    public static final int codeTwoHundred = 200;
    public static final int codeTwoHundredTen = 210;
    public static final int codeTwoHundredTwenty = 220;
    public static final int codeTwoHundredThirty = 230;
    public static final int codeTwoHundredForty = 240;
    public static final int codeTwoHundredFifty = 250;
    public static final int codeTwoHundredSixty = 260;
    public static final int codeTwoHundredSeventy = 270;
    public static final int codeTwoHundredEighty = 280;
    public static final int codeTwoHundredNinety = 290;

    public static final int codeThreeHundred = 300;
    public static final int codeThreeHundredTen = 310;
    public static final int codeThreeHundredTwenty = 320;
    public static final int codeThreeHundredThirty = 330;
    public static final int codeThreeHundredForty = 340;
    public static final int codeThreeHundredFifty = 350;
    public static final int codeThreeHundredSixty = 360;
    public static final int codeThreeHundredSeventy = 370;
    public static final int codeThreeHundredSeventyOne = 371;
    public static final int codeThreeHundredEighty = 380;
    public static final int codeThreeHundredNinety = 390;

    public static final int codeFourHundred = 400;
    public static final int codeFourHundredTen = 410;
    public static final int codeFourHundredTwenty = 420;
    public static final int codeFourHundredThirty = 430;
    public static final int codeFourHundredForty = 440;
    public static final int codeFourHundredFifty = 450;
    public static final int codeFourHundredSixty = 460;

    /**
     * Consecutive codes 500 through 503.
     */
    public static final int codeFiveHundred = 500;
    public static final int codeFiveHundredOne = 501;
    public static final int codeFiveHundredTwo = 502;
    public static final int codeFiveHundredThree = 503;

    /**
     * The eight-hundred codes are not contiguous: 801 to 805, 810, 811 and 820 sit here, while 821
     * to 830 appear further down after codeHundredSixty.
     */
    public static final int codeEightHundredOne = 801;
    public static final int codeEightHundredTwo = 802;
    public static final int codeEightHundredThree = 803;
    public static final int codeEightHundredFour = 804;
    public static final int codeEightHundredFive = 805;
    public static final int codeEightHundredTen = 810;
    public static final int codeEightHundredEleven = 811;
    public static final int codeEightHundredTwenty = 820;

    /**
     * Low codes 1 to 6, 10 and 11; codeOne and codeTwo share values with
     * ShareConstants.optionOneCode and optionTwoCode, so mixing the two classes in one switch
     * gives duplicate case labels.
     */
    public static final int codeOne = 1;
    public static final int codeTwo = 2;
    public static final int codeThree = 3;
    public static final int codeFour = 4;
    public static final int codeFive = 5;
    public static final int codeSix = 6;
    public static final int codeTen = 10;
    public static final int codeEleven = 11;

    public static final int codeTwenty = 20;
    public static final int codeThirty = 30;
    public static final int codeForty = 40;
    public static final int codeFifty = 50;
    public static final int codeSixty = 60;
    public static final int codeSeventy = 70;
    public static final int codeEighty = 80;
    public static final int codeNinety = 90;
    /**
     * The value 100 is also defined in AppConstants and ShareConstants; a comparison with ==
     * treats all three alike.
     */
    public static final int codeHundred = 100;
    public static final int codeHundredTen = 110;
    public static final int codeHundredTwenty = 120;
    public static final int codeHundredThirty = 130;
    public static final int codeHundredForty = 140;
    public static final int codeHundredFifty = 150;
    public static final int codeHundredSixty = 160;
    /**
     * Continues the 821 to 830 run, which has no gap: each value is one above the last.
     */
    public static final int codeEightHundredTwentyOne = 821;
    public static final int codeEightHundredTwentyTwo = 822;
    public static final int codeEightHundredTwentyThree = 823;
    public static final int codeEightHundredTwentyFour = 824;
    public static final int codeEightHundredTwentyFive = 825;
    public static final int codeEightHundredTwentySix = 826;
    public static final int codeEightHundredTwentySeven = 827;
    public static final int codeEightHundredTwentyEight = 828;
    public static final int codeEightHundredTwentyNine = 829;
    public static final int codeEightHundredThirty = 830;
    /**
     * 1001 to 1004 as ints; ShareConstants holds "1001" to "1004" as Strings, and an Integer never
     * equals a String, so one side must be converted with Integer.parseInt or String.valueOf
     * before comparing.
     */
    public static final int codeOneThousandOne = 1001;
    public static final int codeOneThousandTwo = 1002;
    public static final int codeOneThousandThree = 1003;
    public static final int codeOneThousandFour = 1004;

    /**
     * 900 to 909 in steps of one, ten consecutive values.
     */
    public static final int codeNineHundred = 900;
    public static final int codeNineHundredOne = 901;
    public static final int codeNineHundredTwo = 902;
    public static final int codeNineHundredThree = 903;
    public static final int codeNineHundredFour = 904;
    public static final int codeNineHundredFive = 905;
    public static final int codeNineHundredSix = 906;
    public static final int codeNineHundredSeven = 907;
    public static final int codeNineHundredEight = 908;
    public static final int codeNineHundredNine = 909;

}
