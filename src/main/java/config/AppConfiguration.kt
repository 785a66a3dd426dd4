package config

/**
 * The app's name and version, sent with every analytics event.
 */
interface AppConfiguration {
    fun appVersion(): String

    fun appName(): String
}
