package com.torderio.xiaofu.config.networkConfig

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.ConcurrentHashMap

/**
 * The one setting that points every backend host of a NetworkConfigBean at another server: the
 * system property (or environment variable) XIAOFU_BACKEND, e.g. http://127.0.0.1:8080. When it is
 * set, that server is the HTTP proxy of those hosts (https://host/path is asked for as
 * http://host/path), so each call keeps its host and path however the app writes its path, and
 * the hosts in the code stay as written. The setting is read at each call.
 */
object BackendHost {
    const val SETTING = "XIAOFU_BACKEND"

    /** The hosts of the config, as patterns: a %s that the app fills in later stands for any name part. */
    private val hosts = ConcurrentHashMap<String, Regex>()

    private fun target(): URI? =
        (System.getProperty(SETTING) ?: System.getenv(SETTING))?.takeIf { it.isNotEmpty() }?.let { URI(it) }

    private val proxy: Unit by lazy {
        val previous = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> {
                val t = target()
                return if (t != null && hosts.values.any { it.matches(uri.host ?: "") }) listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(t.host, t.port)))
                else previous?.select(uri) ?: listOf(Proxy.NO_PROXY)
            }

            override fun connectFailed(uri: URI, sa: SocketAddress, e: IOException) {
                previous?.connectFailed(uri, sa, e)
            }
        })
    }

    @JvmStatic
    fun redirect(config: NetworkConfigBean): NetworkConfigBean {
        if (target() == null) return config
        proxy
        for (field in NetworkConfigBean::class.java.declaredFields) {
            if (field.type != String::class.java) continue
            field.isAccessible = true
            val url = field.get(config) as String? ?: continue
            val host = Regex("^https?://([^/:?#]+)").find(url)?.groupValues?.get(1) ?: continue
            hosts.computeIfAbsent(host) { Regex(it.split("%s").joinToString("[^/]*") { part -> Regex.escape(part) }) }
            field.set(config, url.replaceFirst("https://", "http://"))
        }
        return config
    }
}
