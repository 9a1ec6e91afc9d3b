/*
 * Lists the supported countries. Each constant overrides three abstract methods: a lowercase code
 * that matches its constant name, a display name, and the LanguageEnum values used there.
 * countryName is not in one language: some names are English, some are in the country's own
 * script, and AR, CO and PE use Chinese characters even though their only language is ES. Only MY
 * and SG offer more than one language.
 */
package com.torderio.xiaofu.config.enumConfig

public enum class CountryEnum {
    /**
     * Like NZ and PH, this lists only EN.
     */
    AU {
        override fun countryCode(): String = "au"
        override fun countryName(): String = "Australia"

        override fun languageCodes(): List<LanguageEnum> = listOf(LanguageEnum.EN)
    },

    MY {
        override fun countryCode(): String = "my"
        override fun countryName(): String = "Malaysia"

        // The order here is EN, MS, ZH, and callers that read this list see it in that order.
        override fun languageCodes(): List<LanguageEnum> =
            listOf(LanguageEnum.EN, LanguageEnum.MS, LanguageEnum.ZH)
    },

    NZ {
        override fun countryCode(): String = "nz"
        override fun countryName(): String = "New Zealand"

        override fun languageCodes(): List<LanguageEnum> = listOf(LanguageEnum.EN)
    },

    PH {
        override fun countryCode(): String = "ph"
        override fun countryName(): String = "Philippines"

        override fun languageCodes(): List<LanguageEnum> = listOf(LanguageEnum.EN)
    },

    SG {
        override fun countryCode(): String = "sg"
        override fun countryName(): String = "Singapore"

        override fun languageCodes(): List<LanguageEnum> =
            listOf(LanguageEnum.EN, LanguageEnum.ZH)
    },

    /**
     * TW, HK and CN all map to the single language ZH.
     */
    TW {
        override fun countryCode(): String = "tw"
        override fun countryName(): String = "臺灣"

        override fun languageCodes(): List<LanguageEnum> =
            listOf(LanguageEnum.ZH)
    },
    /**
     * The code "hk" is the same string as LanguageEnum.HK's languageCode, but this list uses ZH,
     * not LanguageEnum.HK.
     */
    HK {
        override fun countryCode(): String = "hk"
        override fun countryName(): String = "香港和澳門"

        override fun languageCodes(): List<LanguageEnum> =
            listOf(LanguageEnum.ZH)
    },
    CN {
        override fun countryCode(): String = "cn"
        override fun countryName(): String = "中国"

        override fun languageCodes(): List<LanguageEnum> =
            listOf(LanguageEnum.ZH)
    },

    KR {
        override fun countryCode(): String = "kr"
        override fun countryName(): String = "한국"

        override fun languageCodes(): List<LanguageEnum> =
            listOf(LanguageEnum.KO)
    },

    /**
     * The display name is in Chinese characters while the listed language is ES. CO and PE follow
     * the same pattern.
     */
    AR {
        override fun countryCode(): String = "ar"
        override fun countryName(): String = "阿根廷"

        override fun languageCodes(): List<LanguageEnum> =
            listOf(LanguageEnum.ES)
    },

    CO {
        override fun countryCode(): String = "co"
        override fun countryName(): String = "哥伦比亚"

        override fun languageCodes(): List<LanguageEnum> =
            listOf(LanguageEnum.ES)
    },

    /**
     * BR is the only country that maps to PT.
     */
    BR {
        override fun countryCode(): String = "br"
        override fun countryName(): String = "Brasil"

        override fun languageCodes(): List<LanguageEnum> =
            listOf(LanguageEnum.PT)
    },
    PE {
        override fun countryCode(): String = "pe"
        override fun countryName(): String = "秘鲁"

        override fun languageCodes(): List<LanguageEnum> =
            listOf(LanguageEnum.ES)
    },
    MX {
        override fun countryCode(): String = "mx"
        override fun countryName(): String = "México"

        override fun languageCodes(): List<LanguageEnum> =
            listOf(LanguageEnum.ES)
    };


    /**
     * Because these are abstract, the compiler rejects a new constant that does not override all
     * three.
     */
    abstract fun countryCode(): String

    abstract fun countryName(): String

    /**
     * listOf builds a new read-only list on every call.
     */
    abstract fun languageCodes(): List<LanguageEnum>


}
