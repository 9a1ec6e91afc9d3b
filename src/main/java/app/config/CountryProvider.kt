package app.config

import com.torderio.xiaofu.config.enumConfig.CountryEnum

/** Sets the country the app runs for (app.account.CountryConfig). */
interface CountryProvider {
    fun applyCountry(country: CountryEnum)
}
