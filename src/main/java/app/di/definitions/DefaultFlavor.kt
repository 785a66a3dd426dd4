package app.di.definitions

/**
 * Settings of the app's build flavor, read by [remoteConfigModule]. The back end's base URL is not fixed: it comes from
 * the system property [BASE_URL_PROPERTY], which the start command and tests set to the local back end's URL.
 */
class Flavor(
    val applicationId: String,
    val versionName: String,
    val versionCode: Int,
    val userAgentAppName: String,
    val mapIntegrationApiKey: String,
    val basicAuthHeader: String,
    val compilationNumberToShowOnboarding: Int,
    val showGamification: Boolean,
    val showZoneCardProducts: Boolean,
) {
    val baseUrl: String
        get() = checkNotNull(System.getProperty(BASE_URL_PROPERTY)) { "System property $BASE_URL_PROPERTY (the back end's URL) is not set" }

    companion object {
        const val BASE_URL_PROPERTY = "app.baseUrl"
    }
}

val defaultFlavor = Flavor(
    applicationId = "app.meep",
    versionName = "2.0.76.release",
    versionCode = 30165,
    userAgentAppName = "Rideway",
    mapIntegrationApiKey = "",
    basicAuthHeader = "Basic " + java.util.Base64.getEncoder().encodeToString("YOUR_CLIENT_ID:".toByteArray()),
    compilationNumberToShowOnboarding = 0,
    showGamification = true,
    showZoneCardProducts = true,
)
