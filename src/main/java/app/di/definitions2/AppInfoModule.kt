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
  override fun invoke(p1: Scope, p2: ParametersHolder): AppBuildInfo {
    val build_UserAgentAppName = p1.get<String>(qualifier("UserAgentAppName"))
    val build_ApiKey = p1.get<String>(qualifier("ApiKey"))
    // The SDK level is registered as an Int but AppBuildInfo takes it as text, for example 33
    // becomes "33".
    val build_BuildVersionSdk = p1.get<Int>(qualifier("BuildVersionSdk")).toString()
    val build_BuildDevice = p1.get<String>(qualifier("BuildDevice"))
    val build_BuildModel = p1.get<String>(qualifier("BuildModel"))
    val build_OSVersion = p1.get<String>(qualifier("OSVersion"))
    val build_BuildProduct = p1.get<String>(qualifier("BuildProduct"))

    val build_ApplicationId = p1.get<String>(qualifier("ApplicationId"))
    val build_VersionCode = p1.get<Int>(qualifier("VersionCode"))
    val build_VersionName = p1.get<String>(qualifier("VersionName"))
    val build_FirstInstallTime = p1.get<Long>(qualifier("FirstInstallTime"))
    val build_LastUpdateTime = p1.get<Long>(qualifier("LastUpdateTime"))

    val syncSource = p1.get<SyncSource>()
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
