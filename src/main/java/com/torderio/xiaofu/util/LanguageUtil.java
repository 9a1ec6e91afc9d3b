package com.torderio.xiaofu.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import app.account.CountryConfig;
import app.account.LocaleProvider;

import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.config.enumConfig.LanguageEnum;

import java.util.Locale;

public class LanguageUtil {
    private static final String TAG = "LanguageUtil";

    /**
     * 创建带有本地化配置的Context
     */
    public static Context createLocalizedContext(Context context) {
        Locale locale = getLocale();
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * 获取当前国家和语言对应的Locale
     */
    @NonNull
    private static Locale getLocale() {
        CountryEnum country = CountryConfig.Companion.getCurrentCountry();
        LanguageEnum language = LocaleProvider.Companion.getCurrentLanguage();
        new StringBuilder().append(country.countryCode()).append("-").append(country.countryName());
        new StringBuilder().append(language.languageCode()).append("-").append(language.languageName());


        new StringBuilder().append("LanguageUtil -> getLocale ->  : ").append(language.languageCode()).append("_")
                .append(country.countryCode());

        if (
                CountryConfig.Companion.getCurrentCountryCode().equals(CountryEnum.MY.countryCode())
                        && LocaleProvider.Companion.getLanguageCode().equals(LanguageEnum.ZH.languageCode())) {
            return new Locale(language.languageCode());
        }
        return new Locale(language.languageCode(), country.countryCode());

    }

    /**
     * 更新应用资源的语言配置
     */
    public static void updateLocale(Context context) {
        Locale locale = getLocale();
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, metrics);
    }


}
