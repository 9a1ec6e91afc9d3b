package com.torderio.xiaofu.config.networkConfig

/**
 * The one setting that points every backend host of a NetworkConfigBean at another server: the
 * system property (or environment variable) XIAOFU_BACKEND, e.g. http://127.0.0.1:8080. When it is
 * set, https://host/path becomes XIAOFU_BACKEND/host/path, so hosts stay apart; the hosts in the
 * code stay as written.
 */
object BackendHost {
    const val SETTING = "XIAOFU_BACKEND"

    @JvmStatic
    fun redirect(config: NetworkConfigBean): NetworkConfigBean {
        val target = (System.getProperty(SETTING) ?: System.getenv(SETTING))?.trimEnd('/')
        if (target.isNullOrEmpty()) return config
        for (field in NetworkConfigBean::class.java.declaredFields) {
            if (field.type != String::class.java) continue
            field.isAccessible = true
            val url = field.get(config) as String? ?: continue
            // A bare host (https://host) is a root, so it keeps the slash a base URL needs.
            val root = if (Regex("^https?://[^/]+$").matches(url)) "/" else ""
            field.set(config, url.replace(Regex("^https?://"), "$target/") + root)
        }
        return config
    }
}
