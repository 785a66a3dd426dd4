package app.meep.data.sourcesImpl.remote.models.config

import app.meep.domain.models.AppConfig
import app.meep.domain.models.AppVersion

/**
 * Converts [NetworkAppConfig] to core [AppConfig].
 */
fun NetworkAppConfig.toAppConfig(): AppConfig = AppConfig(
    version?.toAppVersion(),
    lastRefresh
)

/**
 * Converts [NetworkAppVersion] to core [AppVersion].
 */
fun NetworkAppVersion.toAppVersion(): AppVersion = AppVersion(
    currentVersion,
    currentVersionUrl,
    minVersion
)
