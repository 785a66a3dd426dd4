/*
 * Holds the current version, its URL and the minimum version, all as plain strings.
 */
package app.common.common.model

data class AppVersion(
    val currentVersion: String,
    val currentVersionUrl: String,
    val minVersion: String
)
