package app.meep.data.sourcesImpl.remote.models.config

import com.squareup.moshi.JsonClass

/**
 * Represents version object of [NetworkAppConfig].
 */
@JsonClass(generateAdapter = true)
data class NetworkAppVersion(
    val currentVersion: String,
    val currentVersionUrl: String,
    val minVersion: String
)
