/*
 * Builds the region-specific endpoint and page URLs into a NetworkConfigBean. applyEnvironment
 * uses CountryConfig to pick one of three region builders. Each builder first runs
 * applyCommonSettings on the same bean, then fills the URL fields by putting the lowercased
 * environment code into %s templates held in a private URL-holder class for that region; the
 * overseas and Latam builders also put in the lowercased country code from getCountry(). The bean
 * is changed in place and returned, so the instance passed in is the result. Implementers supply
 * only getCountry(), and every other method has a default body.
 */
package com.torderio.xiaofu.config.networkConfig

import com.torderio.xiaofu.config.enumConfig.CountryEnum
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import app.account.CountryConfig
import java.util.Locale

/**
 * Network configuration interface definition
 */
interface NetworkConfigProvider {
    /**
     * Supplies the country whose countryCode() is lowercased and put into the overseas and Latam
     * URL templates; the China builder reads it too but passes it only as a trailing format
     * argument.
     */
    fun getCountry(): CountryEnum

    /**
     * Apply environment configuration to NetworkConfigBean based on current country config
     */
    fun applyEnvironment(env: EnvironmentEnum, config: NetworkConfigBean): NetworkConfigBean {
        // The region comes from CountryConfig, not from getCountry(). China is tested first, so it
        // wins if both checks are true, and a country that is neither goes to the Latam builder.
        // Fields a builder does not assign keep whatever value the bean already had.
        return when {
            CountryConfig.isChina() -> configureChina(env, config)
            CountryConfig.isOverseas() -> configureOverseas(env, config)
            else -> configureLatam(env, config)
        }
    }

    /**
     * Configure China environment
     */
    fun configureChina(env: EnvironmentEnum, config: NetworkConfigBean): NetworkConfigBean {
        // Lowercased with the default locale, so a code such as "UAT" becomes "uat" inside host
        // names; the PROD code is normalised the same way before the comparison below.
        val envCode = env.environmentCode().lowercase(Locale.getDefault())
        val countryCode = getCountry().countryCode().lowercase(Locale.getDefault())

        // applyCommonSettings runs first on the same instance, so assignments in this block come
        // after the common ones; the block's receiver is the bean, so bare names such as
        // apiRootUrl are its properties.
        return applyCommonSettings(env, config).apply {
            // A new holder is created on each call, and its values are fixed strings, so calls
            // share no state.
            val urls = CnUrls()

            // Core API URLs - CN environment (no country code)
            apiRootUrl = String.format(urls.skinAnalyzerApiUrl, envCode)
            // The current and legacy API roots use identical templates, so both fields end up with
            // the same value here.
            baseRootUrl = String.format(urls.skinAnalyzerApiUrlLegacy, envCode)
            baseWebUrl = String.format(urls.skinAnalyzerH5Url, envCode)
            mdmProductUrl = String.format(urls.mdmProductUrl, envCode)

            // Contact/Content URLs
            myContactsUrl = String.format(urls.mybizContactsUrl, envCode)
            contentApiUrl = String.format(urls.mybizContentApiUrl, envCode)
            globalBaseUrl = String.format(urls.globalApiUrl, envCode)

            // Mall URLs
            shareOrderUrl = urls.sharePageUrl

            // OAuth and auth
            oauthUrl = String.format(urls.oneAuthUrl, envCode)

            // Push/Device URLs
            pushUrl = String.format(urls.devicesUrl, envCode)
            // devicesApiUrl takes the gateway host while pushUrl takes the push host's devices
            // path, so check how each field is used before swapping them.
            devicesApiUrl = String.format(urls.oneGatewayUrl, envCode)
            pushUrlCallback = String.format(urls.msgPushWorkerUrl, envCode)

            // Web pages
            hetAnalyticalUrl = String.format(urls.keyPointsAnimateUrl, envCode)
            hetAnalyticalResultUrl = String.format(urls.surveyResultUrl, envCode)
            cancellationUrl = String.format(urls.revokeHelpUrl, envCode)
            behaviorTraceUrl = String.format(urls.appAnalyticsUrl, envCode)

            // PROD comparison for production environment
            val envCodePROD = EnvironmentEnum.PROD.environmentCode().lowercase(Locale.getDefault())

            // Short link and upload URLs
            shortUrl = urls.shortLinkUrl
            uploadPicUrl = urls.s3PresignUrl
            // Both regional upload fields reuse the short-link host in this region, and neither
            // changes with the environment.
            uploadPicUrlCn = urls.shortLinkUrl
            uploadPicUrlAp = urls.shortLinkUrl
            calibrateBrightnessDownloadUrl = urls.downloadUrl

            if (envCode == envCodePROD) {
                // Production environment
                privacyUrl = String.format(urls.privacyAgreementUrl, "")
                trackingUrl = String.format(urls.behaviorUrl, "")
                // Production uses the unprefixed content host as it stands, without formatting.
                shareApiUrlV4 = urls.contentApiUrl
                registerUrl = String.format(urls.vipRecruiterUrl, "")
                // Production puts envCode, which equals the PROD code here, into the
                // privacy-policy path, while every other environment uses the fixed "dev" segment.
                privacyPolicyUrl = String.format(urls.privacyPolicyUrl, envCode)
            } else {
                // Non-production environments
                privacyUrl = String.format(urls.privacyAgreementUrl, "$envCode-aws-", countryCode)
                shareApiUrlV4 = String.format(urls.contentApiRegionUrl, envCode)
                registerUrl = String.format(urls.vipRecruiterUrl, "$envCode-aws-", countryCode)
                privacyPolicyUrl = String.format(urls.privacyPolicyUrl, "dev")
                trackingUrl = String.format(urls.behaviorUrl, "$envCode-")
            }

            // Article URLs
            systemPermission = String.format(urls.luckyArticle930Url, envCode)
            // These article templates contain no %s, so String.format returns them unchanged and
            // envCode has no effect; each names one article by its id.
            informationCollectionUrl = String.format(urls.luckyArticle931Url, envCode)
            sharingPersonalInformation = String.format(urls.luckyArticle932Url, envCode)
            privacyAgreementUrl = String.format(urls.luckyArticle929Url, envCode)
            webPrivacyUrl = String.format(urls.luckyArticle935Url, envCode)
            // Unlike the article links, resetAccountUrl does take envCode, in its host name.
            resetPwdUrl = String.format(urls.resetAccountUrl, envCode)

            // More article URLs
            glycemicIndexUrl = String.format(urls.luckyArticle1143Url, envCode)
            giEffectUrl = String.format(urls.luckyArticle1144Url, envCode)
            forTheCrowdUrl = String.format(urls.luckyArticle1145Url, envCode)

            // Static URLs
            mockBaseUrl = urls.mockUrl

            // Points at the root of the environment's global H5 host.
            workBenchHome = String.format(urls.h5GlobalRootUrl, envCode)

        }
    }

    /**
     * Configure Overseas environment
     */
    fun configureOverseas(env: EnvironmentEnum, config: NetworkConfigBean): NetworkConfigBean {
        // The codes are normalised as in the China builder, but here the country code fills the
        // first placeholder of most templates.
        val countryCode = getCountry().countryCode().lowercase(Locale.getDefault())
        val envCode = env.environmentCode().lowercase(Locale.getDefault())

        return applyCommonSettings(env, config).apply {
            val urls = GlobalUrls()

            // Core API URLs
            apiRootUrl = String.format(urls.skinAnalyzerApiUrl, countryCode, envCode)
            baseRootUrl = String.format(urls.skinAnalyzerApiUrlLegacy, countryCode, envCode)
            baseWebUrl = String.format(urls.skinAnalyzerH5Url, countryCode, envCode)
            mdmProductUrl = String.format(urls.mdmProductUrl, countryCode, envCode)

            // Contact/Content URLs
            myContactsUrl = String.format(urls.myContactsApiUrl, countryCode, envCode)
            // Conditional mall URL - use PROD comparison for production environment
            shareOrderUrl = if (envCode == EnvironmentEnum.PROD.environmentCode().lowercase(Locale.getDefault())) {
                String.format(urls.mallShortUrl, countryCode)
            } else {
                String.format(urls.mallUrl, envCode, countryCode)
            }

            // Special environment handling for content API
            if (envCode == EnvironmentEnum.PROD.environmentCode().lowercase(Locale.getDefault())) {
                // In each branch, contentApiUrl and shareApiUrlV4 get the same string, because the
                // fallback templates are identical to the primary ones.
                contentApiUrl = urls.contentApiUrl
                shareApiUrlV4 = urls.contentApiFallbackUrl
            } else {
                contentApiUrl = String.format(urls.contentApiRegionUrl, envCode)
                shareApiUrlV4 = String.format(urls.contentApiRegionFallbackUrl, envCode)
            }

            // Portal, privacy policy and tracking
            if (envCode == EnvironmentEnum.PROD.environmentCode().lowercase(Locale.getDefault())) {
                // sfOauthUrl is set only here, so outside production it keeps the value the bean
                // already had.
                sfOauthUrl = String.format(urls.portalWebUrl, countryCode)
                privacyPolicyUrl = String.format(urls.privacyPolicyUrl, envCode)
                trackingUrl = String.format(urls.trackingUrl, "")
            } else {
                privacyPolicyUrl = String.format(urls.privacyPolicyUrl, "dev")
                trackingUrl = String.format(urls.trackingUrl, "$envCode-")
            }

            // Global API URL
            globalBaseUrl = String.format(urls.skinAnalyzerApiGlobalUrl, envCode)

            // App-specific URLs
            sfOauthCallback = String.format(urls.appAuthCallbackScheme, countryCode)
            // oauthUrl is the API-root template with an OAuth path appended, so its host follows
            // the same country-then-env order as apiRootUrl.
            oauthUrl = String.format(urls.oauthUrl, countryCode, envCode)

            // Push URLs
            pushUrl = String.format(urls.messagingApiUrl, envCode)
            // The overseas push callback goes to the content-worker host inside the environment's
            // cluster domain.
            pushUrlCallback = String.format(urls.intouchContentWorkerUrl, envCode)

            // Short URL
            shortUrl = String.format(urls.shortenUrl, envCode)

            // Web pages and gateway
            hetAnalyticalUrl = String.format(urls.keyPointsAnimateUrl, envCode)
            cancellationUrl = String.format(urls.revokeHelpUrl, envCode)
            devicesApiUrl = String.format(urls.oneGatewayApiUrl, envCode)
            // This host pattern puts the environment before "skinanalyzer", unlike the China
            // builder's global H5 root.
            workBenchHome = String.format(urls.h5SkinAnalyzerUrl, envCode)

            // Upload URLs
            uploadPicUrl = urls.storageAuthUrl
            uploadPicUrlCn = urls.storageAuthCnUrl
            uploadPicUrlAp = urls.storageAuthMtrackUrl
            // The download location is a fixed http address, the same for every environment.
            calibrateBrightnessDownloadUrl = urls.toolsDownloadUrl

            // Privacy and mock URLs
            privacyUrl = urls.placeholderUrl
            mockBaseUrl = urls.mockUrl
        }
    }

    /**
     * Configure Latam environment
     */
    fun configureLatam(env: EnvironmentEnum, config: NetworkConfigBean): NetworkConfigBean {
        val envCode = env.environmentCode().lowercase(Locale.getDefault())
        // Lowercased like envCode; for example "MX" becomes "mx" in the Latam host names.
        val countryCode = getCountry().countryCode().lowercase(Locale.getDefault())

        return applyCommonSettings(env, config).apply {
            val urls = LatamUrls()

            // Core API URLs
            apiRootUrl = String.format(urls.skinAnalyzerApiUrl, countryCode, envCode)
            baseRootUrl = String.format(urls.skinAnalyzerApiUrlLegacy, countryCode, envCode)
            baseWebUrl = if (envCode == EnvironmentEnum.PROD.environmentCode()) {
                String.format(urls.skinAnalyzerWebUrl, "", countryCode)
            } else {
                String.format(urls.skinAnalyzerWebUrl, "$envCode-", countryCode)
            }
            mdmProductUrl = String.format(urls.productApiUrl, countryCode, envCode)

            // Contact/Content URLs
            contentApiUrl = String.format(urls.contentApiUrl, countryCode, envCode)

            // OAuth and auth
            oauthUrl = String.format(urls.oauthUrl, countryCode, envCode)

            // Upload URLs
            uploadPicUrl = urls.storageAuthUrl
            // All three upload fields share a single storage template in this region.
            uploadPicUrlCn = urls.storageAuthUrl
            uploadPicUrlAp = urls.storageAuthUrl
            calibrateBrightnessDownloadUrl = urls.toolsDownloadUrl


            // Special URLs
            myContactsUrl = urls.emptyUrlA
            shareOrderUrl = urls.emptyUrlB
            pushUrl = urls.emptyUrlE
            pushUrlCallback = urls.emptyUrlF
            // shortUrl takes the holder's fixed tracking address, while trackingUrl takes a
            // different holder entry.
            shortUrl = urls.trackingUrl
            trackingUrl = urls.emptyUrlG

            // OAuth callback
            sfOauthCallback = String.format(urls.appAuthCallbackScheme, countryCode)
            // Production uses no environment prefix, other environments use "<env>-"
            if (envCode == EnvironmentEnum.PROD.environmentCode()) {
                fullFaceShareUrl = String.format(urls.resultPageUrl, "", countryCode)
                sfOauthUrl = String.format(urls.portalWebUrl, countryCode)
            } else {
                fullFaceShareUrl = String.format(urls.resultPageUrl, "$envCode-", countryCode)
                // Outside production, login goes through the auth-portal template with the country
                // as a path segment; production uses the country's web portal host.
                sfOauthUrl = String.format(urls.salesforceAuthUrl, countryCode)
            }

            // Final empty URL
            privacyUrl = urls.emptyUrlH
        }
    }

    // Helper function to apply common settings
    private fun applyCommonSettings(
        env: EnvironmentEnum,
        config: NetworkConfigBean
    ): NetworkConfigBean {
        // apply changes and returns the bean it was given, so every configure method returns this
        // same instance.
        return config.apply {
            val envCode = env.environmentCode().lowercase(Locale.getDefault())
            helperUrl = String.format("https://%s-skin-analyzer.shop-cn.example/helper/index.html", envCode)
            // Ends with "lang=", so callers append a language code.
            protocolUrl = "agreement/?lang="
            // Relative to baseWebUrl; MonthlyReportActivity fills in the token and the date range.
            monthlyReportPath = "V3H5/page/monthlyReport/index.html?access_token={access_token}&bt={bt}&et={et}"
        }
    }



    // Global URLs
    private class GlobalUrls {
        // MARK: - Core API Services
        val skinAnalyzerApiUrl = "https://skinanalyzer-api-%s-%s.sa-global.example/"
        /**
         * Both API roots share one template, filled with country and then env.
         */
        val skinAnalyzerApiUrlLegacy = "https://skinanalyzer-api-%s-%s.sa-global.example/"
        val skinAnalyzerH5Url = "https://skinanalyzer-h5-%s-%s.sa-global.example/"
        val mdmProductUrl = "https://mdm-product-%s-%s.sa-global.example"

        // MARK: - User & Content Management
        val myContactsApiUrl = "https://mycontacts-api-%s-latest.%s.aprpcf.cloud-a.example/"
        /**
         * mallUrl takes env first and then country, the reverse of the API templates, while
         * mallShortUrl takes only the country.
         */
        val mallUrl = "https://mall-%s.shop-%s.example/s/"
        val mallShortUrl = "https://mall.shop-%s.example/s/"
        val contentApiRegionUrl = "https://%s-contentapi.sa-global.example"
        val contentApiUrl = "https://contentapi.sa-global.example"

        // MARK: - Auth & Identity Services
        val oauthUrl = "https://skinanalyzer-api-%s-%s.sa-global.example/" + "v2/OAuthServer/OAuth/"
        val salesforceAuthUrl = "https://apr1uat-portal.cs73.crm.example/%s/"
        val portalWebUrl = "https://web.intouch-%s.example/"
        val appAuthCallbackScheme = "apr.%s.SkinAnalyzer.mobile://sfauth/callback"

        // MARK: - Utility Services
        val messagingApiUrl = "https://push-api-tw-latest-%s.sa-global.example/"
        val intouchContentWorkerUrl = "https://intouch-content-worker.%s.mybiz-eks-apr.cloud-b.example/"
        /**
         * Has no trailing slash, unlike most hosts here.
         */
        val shortenUrl = "https://shorten-ap.%s.mdm-eks-apr.cloud-b.example"

        // MARK: - Content & Media Upload
        val storageAuthUrl = "https://api-external-%s-s3.sa-global.example/v1/ex/storageauth"
        val storageAuthCnUrl = "https://api-external-%s-s3.sa-cn.example/v1/ex/storageauth"
        val storageAuthMtrackUrl = "https://api-external-%s-s3.mtrack.shop-cn-tools.example/v1/ex/storageauth"
        val toolsDownloadUrl = "http://tools-ap.vendor.example/" // for calibrateBrightness download

        // MARK: - Special/Placeholder URLs
        val placeholderUrl = ""
        val skinAnalyzerApiGlobalUrl = "https://skinanalyzer-api-global-%s.sa-global.example/"
        val mockUrl = "https://mock.shop-cn.example/mock/669/"

        // MARK: - One Gateway
        val oneGatewayApiUrl = "https://one-gateway-api-latest.%s.aprpcf.cloud-a.example/"

        // MARK: - Web Pages, Content & Tracking
        val blankUrl = ""
        val keyPointsAnimateUrl = "https://skinanalyzer-h5-global-%s.sa-global.example/keyPointsAnimate"
        val revokeHelpUrl = "https://skinanalyzer-h5-global-%s.sa-global.example/account/revokehelp"
        val contentApiRegionFallbackUrl = "https://%s-contentapi.sa-global.example"
        val contentApiFallbackUrl = "https://contentapi.sa-global.example"
        val privacyPolicyUrl = "https://mdm-resource.mobile-res.example/one-privacy-policy/%s/skinanalyzer-all.html"
        /**
         * The %s sits directly before "tracking", so callers supply any dash themselves.
         */
        val trackingUrl = "https://%stracking.metrics.example/"
        val h5SkinAnalyzerUrl = "https://h5-%s-skinanalyzer.sa-global.example/"
    }

    // CN URLs
    private class CnUrls {
        // MARK: - Core API Services
        val skinAnalyzerApiUrl = "https://skinanalyzer-api-cn-%s.sa-cn.example/"
        /**
         * The China API hosts have "cn" fixed in them and take only the environment.
         */
        val skinAnalyzerApiUrlLegacy = "https://skinanalyzer-api-cn-%s.sa-cn.example/"
        val skinAnalyzerH5Url = "https://skinanalyzer-h5-%s.sa-cn.example/"
        val mdmProductUrl = "https://mdm-product-%s.sa-cn.example/"

        // MARK: - MyBiz Services
        val mybizContactsUrl = "https://mybiz-gateway.%s.mybiz-eks-chn.cloud-c.example/contacts/"
        val mybizContentApiUrl = "https://mybizintouch-contentapi.%s.mybiz-eks-chn.cloud-c.example/"
        val sharePageUrl = "https://m.share-cn.example/sharePage"
        val devicesUrl = "https://push-api-%s.sa-cn.example/v1/devices"
        val oneGatewayUrl = "https://one-gateway-api-v2-%s.sa-cn.example"
        val msgPushWorkerUrl = "https://contentcms-msgpush-worker.%s.mybiz-eks-chn.cloud-c.example/"

        // MARK: - Auth & Identity Services
        val oneAuthUrl = "https://one-gateway-api-v2-%s.sa-cn.example/one-auth-api/"

        // MARK: - Utility Services
        val shortLinkUrl = "https://l.short-cn.example/"
        val s3PresignUrl = "https://one-gateway-api-v2-%s.sa-cn.example/aws-s3-core-svc/v1/external/skinanalyzer/presign-urls"

        // MARK: - Content & Media Download
        val downloadUrl = "http://download.vendor.example/testtools/" // for calibrateBrightness download

        // MARK: - Privacy & Compliance
        val privacyAgreementUrl = "https://%sapi.intouch-cn.example/ame/privacy-agreement-service/"
        /**
         * Filled with envCode to give the behavior-trace endpoint for each environment.
         */
        val appAnalyticsUrl = "https://app-analytics-svc-%s.sa-cn.example/"

        // MARK: - Key Web Pages & Tools
        val globalApiUrl = "https://skinanalyzer-api-global-%s.sa-cn.example"
        /**
         * The article links are fixed query strings that differ only in article id and display
         * flags.
         */
        val luckyArticle929Url = "https://lucky.shop-cn.example/article/929/unoauth?culture=zh_CN&subsidiaryCode=CN&appId=YOUR_APP_ID&isHiddenDate=true"
        val luckyArticle935Url = "https://lucky.shop-cn.example/article/935/unoauth?culture=zh_CN&subsidiaryCode=CN&appId=YOUR_APP_ID&isHiddenDate=true&hiddenType=3"
        val mockUrl = "https://mock.shop-cn.example/mock/669/"
        val keyPointsAnimateUrl = "https://skinanalyzer-h5-global-%s.sa-cn.example/keyPointsAnimate"
        val surveyResultUrl = "https://skinanalyzer-h5-%s.sa-cn.example/V3H5/page/skinSa3/surveyNativeResult.html"
        val revokeHelpUrl = "https://skinanalyzer-h5-global-%s.sa-cn.example/account/revokehelp"
        val h5GlobalRootUrl = "https://skinanalyzer-h5-global-%s.sa-cn.example/"
        val contentApiRegionUrl = "https://%s-contentapi.sa-cn.example"
        val contentApiUrl = "https://contentapi.sa-cn.example"
        val resetAccountUrl = "https://skinanalyzer-h5-global-%s.sa-cn.example/account/reset?fullscreen=true&opaque=true"

        // MARK: - Registration & User Management
        val vipRecruiterUrl = "https://%sm.intouch-cn.example/OnlineAgreements/page/vipSetRecruiter?fullscreen=true"

        // MARK: - Privacy Policy & Behavior Tracking
        val privacyPolicyUrl = "https://mdm-resource.mobile-res.example/one-privacy-policy/%s/skinanalyzer-all.html"
        /**
         * As with tracking, the %s comes directly before "behavior", so the caller adds the dash.
         */
        val behaviorUrl = "https://%sbehavior.shop-cn.example"

        // MARK: - Lucky Articles
        val luckyArticle930Url = "https://lucky.shop-cn.example/article/930/unoauth?culture=zh_CN&subsidiaryCode=CN&appId=YOUR_APP_ID&isHiddenDate=true"
        val luckyArticle931Url = "https://lucky.shop-cn.example/article/931/unoauth?culture=zh_CN&subsidiaryCode=CN&appId=YOUR_APP_ID&isHiddenDate=true"
        val luckyArticle932Url = "https://lucky.shop-cn.example/article/932/unoauth?culture=zh_CN&subsidiaryCode=CN&appId=YOUR_APP_ID&isHiddenDate=true"
        val luckyArticle1143Url = "https://lucky.shop-cn.example/article/1143/unoauth?culture=zh_CN&subsidiaryCode=CN&appId=YOUR_APP_ID&isHiddenTitle=true&isHiddenDate=true"
        val luckyArticle1144Url = "https://lucky.shop-cn.example/article/1144/unoauth?culture=zh_CN&subsidiaryCode=CN&appId=YOUR_APP_ID&isHiddenTitle=true&isHiddenDate=true"
        val luckyArticle1145Url = "https://lucky.shop-cn.example/article/1145/unoauth?culture=zh_CN&subsidiaryCode=CN&appId=YOUR_APP_ID&isHiddenTitle=true&isHiddenDate=true"
    }

    // Latam URLs
    private class LatamUrls {
        // MARK: - Core API Services
        val skinAnalyzerApiUrl = "https://la-%s-skinanalyzer-api-latest.%s.pcf.cloud-b.example/"
        /**
         * Filled with country first and then env.
         */
        val skinAnalyzerApiUrlLegacy = "https://la-%s-skinanalyzer-api-latest.%s.pcf.cloud-b.example/"
        /**
         * The first %s is an optional environment prefix that includes its dash; the second is the
         * country.
         */
        val skinAnalyzerWebUrl = "https://%sskinanalyzer.shop-%s.example/"
        val productApiUrl = "https://la-%s-product-external-api-latest.%s.pcf.cloud-b.example/"

        // MARK: - Empty/Placeholder URLs
        val emptyUrlA = ""
        val emptyUrlB = ""
        val emptyUrlC = ""
        val emptyUrlD = ""
        val emptyUrlE = ""
        val emptyUrlF = ""
        val emptyUrlG = ""
        val emptyUrlH = ""
        val emptyUrlI = ""

        // MARK: - Content API
        val contentApiUrl = "https://la-%s-content-api-latest.%s.pcf.cloud-b.example"

        // MARK: - Auth & Identity Services
        val oauthUrl = "https://la-%s-skinanalyzer-api-latest.%s.pcf.cloud-b.example/" + "v2/oauth2/"
        /**
         * A fixed address with no environment prefix.
         */
        val trackingUrl = "https://tracking.metrics.example/"
        val salesforceAuthUrl = "https://amr1uat-portal.cs43.crm.example/%s/"
        val portalWebUrl = "https://web.intouch-%s.example/"
        /**
         * Same shape as the overseas callback scheme but with an "amr" prefix.
         */
        val appAuthCallbackScheme = "amr.%s.SkinAnalyzer.mobile://sfauth/callback"

        // MARK: - Content & Media Upload
        val storageAuthUrl = "https://la-sa-%s-aws-storage-core-external-api-latest.%s.pcf.cloud-b.example/v1/ex/storageauth"
        /**
         * The download location does not change with country or environment.
         */
        val toolsDownloadUrl = "http://tools-ap.vendor.example/" // for calibrateBrightness download

        // MARK: - Key Web Pages & Tools
        val resultPageUrl = "https://%sskinanalyzer.shop-%s.example/V3H5/page/skinTestV3/result.html"
    }
}
