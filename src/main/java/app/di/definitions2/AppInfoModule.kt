package app.di.definitions2

import datasource.SyncSource
import auth.AppBuildInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import org.koin.core.scope.Scope

/**
 * Koin definition assembling AppBuildInfo from build and package values, each registered under its
 * own qualifier.
 */
object AppInfoModule : Function2<Scope, ParametersHolder, AppBuildInfo> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AppBuildInfo {
    val build_UserAgentAppName = scope.get<String>(qualifier("UserAgentAppName"))
    val build_ApiKey = scope.get<String>(qualifier("ApiKey"))
    // The SDK level is registered as an Int but AppBuildInfo takes it as text, for example 33
    // becomes "33".
    val build_BuildVersionSdk = scope.get<Int>(qualifier("BuildVersionSdk")).toString()
    val build_BuildDevice = scope.get<String>(qualifier("BuildDevice"))
    val build_BuildModel = scope.get<String>(qualifier("BuildModel"))
    val build_OSVersion = scope.get<String>(qualifier("OSVersion"))
    val build_BuildProduct = scope.get<String>(qualifier("BuildProduct"))

    val build_ApplicationId = scope.get<String>(qualifier("ApplicationId"))
    val build_VersionCode = scope.get<Int>(qualifier("VersionCode"))
    val build_VersionName = scope.get<String>(qualifier("VersionName"))
    val build_FirstInstallTime = scope.get<Long>(qualifier("FirstInstallTime"))
    val build_LastUpdateTime = scope.get<Long>(qualifier("LastUpdateTime"))

    val syncSource = scope.get<SyncSource>()
    // Named arguments keep similar String and Long fields from being swapped. Note androidSdk gets
    // the SDK level and minVersion gets OSVersion.
    return AppBuildInfo(
      appVersion = build_UserAgentAppName,
      androidBaseUrl = build_ApiKey,
      androidSdk = build_BuildVersionSdk,
      bannerUrl = build_BuildDevice,
      deviceId = build_BuildModel,
      minVersion = build_OSVersion,
      buildName = build_BuildProduct,
      isLatestBuild = build_ApplicationId,
      channel = build_FirstInstallTime,
      androidSdkVersion = build_LastUpdateTime,
      versionName = build_VersionCode,
      osVersion = build_VersionName,
      cdnHost = syncSource
    )
  }
}
