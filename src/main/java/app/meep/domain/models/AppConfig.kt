/*
 * Pairs optional version info with an optional last refresh time.
 */
package app.meep.domain.models

import java.time.OffsetDateTime

data class AppConfig(
    val version: AppVersion?,
    val lastRefresh: OffsetDateTime?
)
