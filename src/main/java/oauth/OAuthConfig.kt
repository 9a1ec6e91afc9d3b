package oauth

/** Keys of the third-party services for one country and environment (set by app.config.country.*). */
class OAuthConfig {
    var accessKey: String = ""
    var appId: String = ""
    var appSecret: String = ""
}
