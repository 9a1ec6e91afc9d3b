package com.torderio.xiaofu.config.networkConfig

import okhttp3.HttpUrl
import okhttp3.Interceptor

/**
 * The one setting that points every backend host of a NetworkConfigBean at another server: the
 * system property (or environment variable) XIAOFU_BACKEND, e.g. http://127.0.0.1:8080. When it is
 * set, https://host/path becomes http://host@127.0.0.1:8080/host/path: the server is asked for
 * /host/path, so hosts stay apart, and the hosts in the code stay as written. The host also stands
 * as the URL's user name, which a path written from the root keeps when Retrofit resolves it against
 * its base (@GET("/") gives http://host@127.0.0.1:8080/); the interceptor of the app's HTTP clients
 * puts it back in front of such a path and asks the server the setting names at the time of the call.
 */
object BackendHost {
    const val SETTING = "XIAOFU_BACKEND"

    private fun target(): HttpUrl? =
        (System.getProperty(SETTING) ?: System.getenv(SETTING))?.takeIf { it.isNotEmpty() }?.let { HttpUrl.parse(it) }

    @JvmStatic
    fun redirect(config: NetworkConfigBean): NetworkConfigBean {
        val target = target() ?: return config
        for (field in NetworkConfigBean::class.java.declaredFields) {
            if (field.type != String::class.java) continue
            field.isAccessible = true
            val url = field.get(config) as String? ?: continue
            val m = Regex("^https?://([^/?#]+)(.*)$").find(url) ?: continue
            val host = m.groupValues[1]
            // a host the app fills in later (%s) is no user name: String.format would fill it twice
            val user = if ('%' in host) "" else "$host@"
            field.set(config, "http://$user${target.host()}:${target.port()}/$host${m.groupValues[2].ifEmpty { "/" }}")
        }
        return config
    }

    /** For the app's OkHttp clients: a call to a redirected host goes to the setting's server, its host first in the path. */
    @JvmStatic
    fun interceptor(): Interceptor = Interceptor { chain ->
        val url = chain.request().url()
        val host = url.username() + url.password().let { if (it.isEmpty()) "" else ":$it" }
        val target = target()
        if (host.isEmpty() || target == null) return@Interceptor chain.proceed(chain.request())
        val path = if (url.encodedPath().startsWith("/$host/")) url.encodedPath() else "/$host${url.encodedPath()}"
        val moved = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).encodedPath(path).build()
        chain.proceed(chain.request().newBuilder().url(moved).build())
    }
}
