package config

/**
 * The app's back end address (the "BaseUrl" setting), which the web pages' paths ("wui/...") follow; it ends with "/".
 */
class UrlConfig(private val baseUrl: String) {
    fun baseUrl(): String = baseUrl
}
