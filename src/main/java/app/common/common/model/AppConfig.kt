/*
 * Pairs the app version data with a lastRefresh date, the only field that can be reassigned.
 */
package app.common.common.model

import java.util.Date

data class AppConfig(
    val version: AppVersion?,
    var lastRefresh: Date?
)
