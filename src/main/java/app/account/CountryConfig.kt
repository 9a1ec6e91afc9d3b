/*
 * Determines the country the app runs in and keeps it in a shared-preferences file. A saved
 * country wins; otherwise the system locale's country is mapped to a CountryEnum, and MY is used
 * when neither yields one. applyCountry is the write path: it saves the country, aligns the saved
 * language with it, then reconfigures HttpConfig and UserSessionHolder. Nothing is held in memory,
 * so every currentCountry call, and each region predicate built on it, reads the preference again
 * and, when nothing is saved, the system locale.
 */
package app.account

import android.content.res.Resources
import android.os.Build
import app.config.CountryProvider
import com.blankj.utilcode.util.AppUtils
import com.torderio.xiaofu.config.enumConfig.CountryEnum
import com.torderio.xiaofu.util.SpUtils
import java.util.Locale

/**
 * 当前运行时地区配置
 */
class CountryConfig {

    companion object Config : CountryProvider {
        /** 标记地区信息的 sp 文件名 */
        private const val COUNTRY_SP_NAME = "country_sp"
        /** 标记地区信息使用的 key */
        private const val COUNTRY_KEY = "country"

        //region 运行地区相关

        /**
         * 根据注册的地区和当前系统的语言，同步系统语言，当前优先使用系统语言
         *
         * @param country 地区
         */
        private fun syncSystemLanguage(country: CountryEnum) {

            // 当前系统语言
            val systemLanguage = LocaleProvider.currentLanguage()

            // 当前语言属于该地区的语言
            if (country.languageCodes().contains(systemLanguage)) {
                // The stored language therefore belongs to the country. If the country's
                // languageCodes contain the system language, that language is kept; otherwise the
                // default that LocaleProvider gives for the country is saved in its place.
                LocaleProvider.saveLanguage(systemLanguage.languageCode())
            } else {
                // 默认设置语言
                LocaleProvider.saveLanguage(LocaleProvider.defaultLanguage(country).languageCode())
            }
        }

        /**
         * 根据设备获取当前系统所在国家 地区
         */
        private fun getSystemCountry(): String {
            // From API 24 the configuration holds a locale list, and entry 0 is the user's first
            // preference; older versions expose a single locale. Resources.getSystem() reads the
            // system configuration, not one the app overrides for itself.
            val local: java.util.Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 当前系统的语言环境
                Resources.getSystem().configuration.locales.get(0)
            } else {
                Resources.getSystem().configuration.locale
            }
            "CountryConfig -> local -> $local "

            // 当前系统的国家 and 语言
            val systemCountry = local.country
            "CountryConfig -> getSystemCountry -> $systemCountry "

            val systemCountry2 = local.language
            "CountryConfig -> getSystemLanguage1 -> $systemCountry2 "
            val systemCountry3 = local.displayLanguage
            "CountryConfig -> getSystemLanguage2 -> $systemCountry3 "
            val systemCountry4 = local.toLanguageTag()
            "CountryConfig -> getSystemLanguage3 -> $systemCountry4 "
            val systemCountry5 = local.isO3Language
            "CountryConfig -> getSystemLanguage4 -> $systemCountry5 "

            // Locale.getCountry gives an uppercase ISO 3166 code, a three-digit area code, or an
            // empty string when the locale has no region. detectCountry lowercases the value
            // before matching, and an empty or unknown value falls to its else branch.
            return local.country
        }

        /**
         * 根据当前情况，获取当前运行时的地区
         *
         * 1. 用户已经注册的，使用用户地区（优先级最高）
         * 2. 用户未注册的，根据当前系统所在的国家获取
         *
         * @return 当前地区类型 / null 未适配到
         */
        private fun detectCountry(): CountryEnum? {
            // 当前地区
            val country: CountryEnum?
            // 已经注册的地区
            val fetchedCountry = getSavedCountry()
            // If nothing is saved yet, or the saved value is blank, the code takes the
            // device-locale path. Otherwise the saved text is read again and passed to
            // CountryEnum.valueOf, which throws IllegalArgumentException when the text is not a
            // constant name.
            if (fetchedCountry.isNullOrEmpty()) {
                // 根据当前应用所在地区替换
                when (getSystemCountry().lowercase(Locale.getDefault())) {
                    // 澳洲
                    CountryEnum.AU.countryCode() -> {
                        country = CountryEnum.AU
                    }
                    // 中国
                    CountryEnum.CN.countryCode() -> {
                        // CN is chosen only when AppUtils.getAppPackageName() equals this package string. Any
                        // other result leaves the country null.
                        country = if (AppUtils.getAppPackageName() == "com.torderio.cn.xiaofu") {
                            CountryEnum.CN
                        } else {
                            null
                        }
                    }
                    // 香港
                    CountryEnum.HK.countryCode() -> {
                        country = CountryEnum.HK
                    }
                    // 韩国
                    CountryEnum.KR.countryCode() -> {
                        country = if (AppUtils.getAppPackageName() == "com.torderio.cn.xiaofu") {
                            CountryEnum.CN
                        } else {
                            null
                        }
                    }
                    // 马来西亚
                    CountryEnum.MY.countryCode() -> {
                        country = CountryEnum.MY
                    }
                    // 新西兰
                    CountryEnum.NZ.countryCode() -> {
                        country = CountryEnum.NZ
                    }
                    // 菲律宾
                    CountryEnum.PH.countryCode() -> {
                        country = CountryEnum.PH
                    }
                    //新加坡
                    CountryEnum.SG.countryCode() -> {
                        country = CountryEnum.SG
                    }
                    // 台湾
                    CountryEnum.TW.countryCode() -> {
                        country = CountryEnum.TW
                    }
                    // 墨西哥
                    CountryEnum.MX.countryCode() -> {
                        country = CountryEnum.MX
                    }
                    // 阿根廷
                    CountryEnum.AR.countryCode() -> {
                        country = CountryEnum.AR
                    }
                    // 秘鲁
                    CountryEnum.PE.countryCode() -> {
                        country = CountryEnum.PE
                    }
                    // 哥伦比亚
                    CountryEnum.CO.countryCode() -> {
                        country = CountryEnum.CO
                    }
                    // 巴西
                    CountryEnum.BR.countryCode() -> {
                        country = CountryEnum.BR
                    }
                    else -> {
                        // Locale countries with no branch give null here. currentCountry turns
                        // that null into MY, while initCountry returns it as null.
                        country = null
                    }
                }
            } else {
                // 根据已经适配的地区替换
                country = CountryEnum.valueOf(getSavedCountry()!!)
            }
            "CountryConfig -> initCountry ->  : $country"
            return country
        }

        /**
         * Stores country.toString(), which detectCountry later feeds to CountryEnum.valueOf, so
         * what is written here must stay a valid constant name.
         */
        private fun saveCountry(country: CountryEnum) {
            // 标记注册的地区信息
            SpUtils.getSp(COUNTRY_SP_NAME).putString(COUNTRY_KEY, country.toString())
        }

        /**
         * 读取保存的地区信息
         */
        fun getSavedCountry() : String? {
            // An absent entry comes back as the empty default rather than null, which is why
            // callers test it with isNullOrEmpty.
            return SpUtils.getSp(COUNTRY_SP_NAME).getString(COUNTRY_KEY, "")
        }

        /**
         * 保存当前的地区配置信息
         */
        override fun applyCountry(country: CountryEnum) {
            // Saving comes first so that anything reading currentCountry during the later steps
            // already sees the new country, including HttpConfig's initializer if this is its
            // first use. The network and session setup both take the environment currently saved
            // in EnvironmentConfig.
            val countryCode = country.countryCode()
            "CountryConfig -> applyCountry -> 设置 app 运行地区 : $countryCode "

            // 保存当前的地区
            saveCountry(country)
            // 地区改变的情况下，检测语言是否需要改变，或者说是否需要同步
            syncSystemLanguage(country)

            // 完成当前运行时地区配置敏感信息的配置
            HttpConfig.configure(env = EnvironmentConfig.Config.currentEnvironment(), country = country)
            UserSessionHolder.configure(EnvironmentConfig.Config.currentEnvironment(), country)
        }

        /**
         * 获取当前运行时的地区，未适配到时使用马来西亚
         */
        fun currentCountry(): CountryEnum {
            var country = detectCountry()
            if (country != null) {
                val countryCode = country.countryCode()
                "CountryConfig -> currentCountry -> $countryCode "
            } else {
                // Fallback example: with nothing saved and a system locale whose country has no
                // branch, or the CN branch with a different package name, detection gives null,
                // and the result here becomes MY.
                country = CountryEnum.MY
            }
            return country
        }

        /**
         * 获取当前运行时地区的编码
         */
        fun currentCountryCode(): String {
            return currentCountry().countryCode()
        }

        /**
         * 获取当前运行时地区的名字
         */
        fun currentCountryName(): String {
            return currentCountry().countryName()
        }

        /**
         * 获取当前运行时的地区
         *
         * @return 当前地区类型 / null 未适配到
         */
        fun initCountry(): CountryEnum? {
            // Unlike currentCountry, this returns null when no country is recognized, so a caller
            // can tell an unmatched device from one that is really in MY.
            val country = detectCountry()
            val countryCode = country?.countryCode()
            "CountryConfig -> initCountry -> $countryCode "
            // 当前地区
            return country
        }

        //endregion

        //region 地区可用性的能力，写成常代码

        /**
         * 是否为海外地区
         *
         */
        fun isOverseas(): Boolean {
            // Each operand calls currentCountry() and repeats detection, reading the preference
            // once per comparison until one matches; CN, MX, AR, PE, CO and BR give false.
            return currentCountry() == CountryEnum.KR || currentCountry() == CountryEnum.TW ||
                    currentCountry() == CountryEnum.HK || currentCountry() == CountryEnum.PH ||
                    currentCountry() == CountryEnum.MY || currentCountry() == CountryEnum.SG ||
                    currentCountry() == CountryEnum.AU || currentCountry() == CountryEnum.NZ
        }

        /**
         * 是否为韩国 台湾
         */
        fun isKoreaOrTaiwan(): Boolean {
            return currentCountry() == CountryEnum.KR || currentCountry() == CountryEnum.TW
        }

        /**
         * 是否为中国
         *
         * @return 当前是否为中国地区，是返回 true / 不是返回 false
         */
        fun isChina(): Boolean {
            return currentCountry() == CountryEnum.CN
        }

        /**
         * 是否为 中国台湾香港地区
         *
         * @return 当前是否为中国地区 / 台湾 / 香港，是返回 true / 不是返回 false
         */
        fun isChinaTwHk(): Boolean {
            return currentCountry() == CountryEnum.CN ||
                    currentCountry() == CountryEnum.TW || currentCountry() == CountryEnum.HK
        }

        /**
         * 是否为香港
         */
        fun isHongKong(): Boolean {
            return currentCountry() == CountryEnum.HK
        }

        /**
         * 是否为拉美C+N
         *
         */
        fun isLatamCn(): Boolean {
            // Compares the codes from a single lookup and is true only for MX, AR, PE, BR and CO;
            // isSideloadRegion reuses this result.
            val code = currentCountryCode()
            return code == CountryEnum.MX.countryCode() || code == CountryEnum.AR.countryCode() ||
                    code == CountryEnum.PE.countryCode() || code == CountryEnum.BR.countryCode() ||
                    code == CountryEnum.CO.countryCode()
        }

        /**
         * 是否为马来西亚
         */
        fun isMalaysia() = currentCountry() == CountryEnum.MY

        /**
         * 是否为菲律宾
         */
        fun isPhilippines() = currentCountry() == CountryEnum.PH

        /**
         * 是否为新加坡
         */
        fun isSingapore() = currentCountry() == CountryEnum.SG

        /**
         * 是否为台湾
         */
        fun isTaiwan() = currentCountry() == CountryEnum.TW

        /**
         * RC is open overseas in TW, MY, PH and SG (BaseActivity.hasRC adds China): there quick
         * orders are shared through an IBC link and report comments are text only.
         */
        fun isSupportRc() = isTaiwan() || isMalaysia() || isPhilippines() || isSingapore()

        /**
         * Voice comments are offered only where RC is not open overseas.
         */
        fun isVoiceCommentDisabled() = isSupportRc()

        /**
         * The ampoule zone (安瓶专区) of a report is a China offer.
         */
        fun isAnPingEnabled() = isChina()

        /**
         * Quick-order share tracking (RC store code share) is sent where RC is open overseas.
         */
        val isTrackingEnabled get() = isSupportRc()

        /**
         * 是否从 APK 下载更新（中国无应用商店可用）
         */
        fun isApkDownloadRegion() = isChina()

        /**
         * 是否为侧载安装地区（拉美C+N）
         */
        fun isSideloadRegion() = isLatamCn()

        /**
         * Overseas the feedback screen is a page of the side menu: the menu icon stands for back,
         * which returns to the home tab.
         */
        fun isMenuMode() = isOverseas()

        //endregion

    }
}
