/*
 * Lists languages. Each constant returns a lowercase code and a display name written in Chinese,
 * and CountryEnum.languageCodes refers to these constants.
 */
package com.torderio.xiaofu.config.enumConfig

public enum class LanguageEnum {
    EN {
        override fun languageCode(): String = "en"
        override fun languageName(): String = "英文"
    },

    ZH {
        override fun languageCode(): String = "zh"
        override fun languageName(): String = "中文"
    },

    KO {
        override fun languageCode(): String = "ko"
        override fun languageName(): String = "韩文"
    },

    MS {
        override fun languageCode(): String = "ms"
        override fun languageName(): String = "马来文"
    },

    PT {
        override fun languageCode(): String = "pt"
        override fun languageName(): String = "葡萄牙语"
    },

    ES {
        override fun languageCode(): String = "es"
        override fun languageName(): String = "西班牙语"
    },
    /**
     * The code "hk" matches CountryEnum.HK's countryCode, so a code string alone does not show
     * which enum it came from.
     */
    HK {
        override fun languageCode(): String = "hk"
        override fun languageName(): String = "香港"
    };


    abstract fun languageCode(): String

    abstract fun languageName(): String
}
