/*
 * Holds dimension codes and small numbers as Strings, plus int levels and acne, wrinkle and
 * pigmentation sub-type keys. The numeric codes are text, so comparing needs equals on Strings or
 * a parse to int first; comparing "9" with "09" or with the int 9 finds no match.
 */
package app.constants;

public class SkinDimensionKeys {

    /**
     * Listed out of numeric order, though 9 to 19 has no gaps; as Strings "10" sorts before "9",
     * so sorting these lexically does not give numeric order.
     */
    public static final String dimension11Code = "11";
    public static final String dimension12Code = "12";
    public static final String dimension13Code = "13";
    public static final String dimension14Code = "14";
    public static final String dimension15Code = "15";
    public static final String dimension16Code = "16";
    public static final String dimension17Code = "17";
    public static final String dimension18Code = "18";
    public static final String dimension19Code = "19";
    public static final String dimension9Code = "9";
    public static final String dimension10Code = "10";
    /**
     * Same values as dimension9Code and dimension10Code, so each pair is interchangeable.
     */
    public static final String dimension9AltCode = "9";
    public static final String dimension10AltCode = "10";
    /**
     * dimension22Code and dimension24Code equal code22 and code24 below.
     */
    public static final String dimension22Code = "22";
    public static final String dimension24Code = "24";
    public static final String dimension31Code = "31";
    public static final String dimension32Code = "32";
    public static final String dimension34Code = "34";
    public static final String dimension35Code = "35";
    public static final String dimension36Code = "36";

    // 等级
    public static final int levelOne = 1;
    /**
     * Consecutive 1 to 5; ShareConstants has fields with the same names holding 1 to 4 only.
     */
    public static final int levelTwo = 2;
    public static final int levelThree = 3;
    public static final int levelFour = 4;
    public static final int levelFive = 5;

    /**
     * Each key starts with its category and an underscore, so "wrinkle_tear_trough" splits at the
     * first "_" into "wrinkle" and "tear_trough"; those category prefixes equal
     * AppConstants.acneKey, wrinkleKey and pigmentationKey.
     */
    public static final String acneDepressedScarKey = "acne_depressedscar";
    public static final String acneErythemaKey = "acne_erythema";
    public static final String acneNoduleKey = "acne_nodule";
    public static final String acnePapuleKey = "acne_papule";
    public static final String acnePimpleKey = "acne_pimple";
    public static final String acnePustuleKey = "acne_pustule";

    public static final String wrinkleForeheadKey = "wrinkle_forehead_wrinkle";
    public static final String wrinkleTearTroughKey = "wrinkle_tear_trough";
    public static final String wrinkleNasolabialFoldsKey = "wrinkle_nasolabial_folds";
    public static final String wrinkleRisoriusMuscleKey = "wrinkle_risorius_muscle";

    public static final String pigmentationHidingSpotKey = "pigmentation_hiding_spot";
    public static final String pigmentationFrecklesKey = "pigmentation_freckles";
    public static final String pigmentationChloasmaKey = "pigmentation_chloasma";
    public static final String pigmentationMoleKey = "pigmentation_mole";

    /**
     * "1" to "8" as text; codeOne equals ShareConstants.typeOneCode.
     */
    public static final String codeOne = "1";
    public static final String codeTwo = "2";
    public static final String codeThree = "3";
    public static final String codeFour = "4";
    public static final String codeFive = "5";
    public static final String codeSix = "6";
    public static final String codeSeven = "7";
    public static final String codeEight = "8";

    public static final String code21 = "21";
    public static final String code22 = "22";
    public static final String code23 = "23";
    public static final String code24 = "24";
}
