package app.meep.data.sourcesImpl.remote.models.config

import java.time.OffsetDateTime
import com.squareup.moshi.JsonClass

/**
 * Represents network AppConfig.
 */
@JsonClass(generateAdapter = true)
data class NetworkAppConfig(
    val version: NetworkAppVersion?,
    var lastRefresh: OffsetDateTime?,
)
