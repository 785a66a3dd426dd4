/*
 * Fetches an AppConfig through configRepository.search and classifies the installed version
 * against the remote minimum and current versions. A non-success result, a missing version block
 * or either version coming out null yields UpdateNotNeeded. ForceUpdate or NewVersion can only
 * come back when both remote versions are present.
 */
package app.version

import app.meep.domain.common.state.Resource
import app.meep.domain.models.AppConfig
import app.version.UpdateCheckResult.ForceUpdate
import app.version.UpdateCheckResult.NewVersion
import app.version.UpdateCheckResult.UpdateNotNeeded
import search.SearchRemoteSource
import app.auth.UserSessionStore
import util.VersionParser

internal class AppVersionChecker(
    private val configRepository: SearchRemoteSource,
    private val appInfoProvider: UserSessionStore,
) {
    suspend fun checkVersion(): UpdateCheckResult {
        val result =
            (
                configRepository
                    .search(
                        appInfoProvider.getEmail(),
                    ).let { it as? Resource.Success<AppConfig> }
                    ?.data
            ) ?: return UpdateNotNeeded

        val version = result.version ?: return UpdateNotNeeded

        val minVersion = version.minVersion?.let { VersionParser.parse(it) }
        val currentVersionString = version.currentVersion?.let { VersionParser.parse(it) }

        // Both remote versions are compared with the installed app's version number
        val currentAppVersion = appInfoProvider.getCount()

        // The minimum is checked first and both comparisons are strict: with min 5 and current 7,
        // an installed 4 gives ForceUpdate, 6 gives NewVersion, and 7 gives UpdateNotNeeded.
        if (minVersion != null && currentVersionString != null) {
            return when {
                minVersion > currentAppVersion -> ForceUpdate
                currentVersionString > currentAppVersion -> NewVersion
                else -> UpdateNotNeeded
            }
        }
        return UpdateNotNeeded
    }
}
