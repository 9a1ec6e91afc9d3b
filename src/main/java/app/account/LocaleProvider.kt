package app.account

import com.torderio.xiaofu.config.enumConfig.CountryEnum
import com.torderio.xiaofu.config.enumConfig.LanguageEnum
import com.torderio.xiaofu.util.SpUtils
import java.util.Locale

/**
 * The app's language: the system's (currentLanguage) and the one saved for the app (getLanguage),
 * which CountryConfig keeps in step with the country.
 */
object LocaleProvider {
    private const val LANGUAGE_SP_NAME = "language_sp"
    private const val LANGUAGE_KEY = "language"

    private fun of(code: String?) = LanguageEnum.values().firstOrNull { it.languageCode() == code }

    /** The system's language, EN where the app has none for it. */
    @JvmStatic
    fun currentLanguage(): LanguageEnum = of(Locale.getDefault().language.lowercase(Locale.ROOT)) ?: LanguageEnum.EN

    @JvmStatic
    fun saveLanguage(code: String) {
        SpUtils.getSp(LANGUAGE_SP_NAME).putString(LANGUAGE_KEY, code)
    }

    /** The first language the country offers. */
    @JvmStatic
    fun defaultLanguage(country: CountryEnum): LanguageEnum = country.languageCodes().first()

    /** The saved app language, else the system's. */
    @JvmStatic
    fun getLanguage(): LanguageEnum = of(SpUtils.getSp(LANGUAGE_SP_NAME).getString(LANGUAGE_KEY, "")) ?: currentLanguage()
}
