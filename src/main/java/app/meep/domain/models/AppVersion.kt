/*
 * Current and minimum version strings plus a link for the current one.
 */
package app.meep.domain.models

data class AppVersion(
    val currentVersion: String,
    val currentVersionUrl: String,
    val minVersion: String
)
