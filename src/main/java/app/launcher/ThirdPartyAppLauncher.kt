/*
 * Chooses how to open a third-party app from a CompanyZone's package name, app URI and market URI,
 * plus an optional caller URI. The chosen method is returned as a LaunchAction value, and the work
 * happens only when launch(context) is called on it. Two of the four actions try the app first and
 * fall back to the store. The other two open a single URI with no fallback.
 */
package app.launcher

import android.content.Context
import android.net.Uri
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.format.openPlayStore
import app.meep.format.openUri

object ThirdPartyAppLauncher {


    /**
     * The checks run in priority order, and the first match wins. The caller's URI is used when a
     * market URI exists. Next comes the package name, then the zone's app URI with its market URI,
     * then the app URI alone, and finally the market URI alone.
     */
    fun createLaunchAction(
        thirdPartyAppPackageInfo: CompanyZone,
        openAppUri: String?
    ): LaunchAction? {
        // A caller URI without a market URI is ignored here, and the checks continue with the
        // zone's own fields.
        if (openAppUri != null && thirdPartyAppPackageInfo.androidMarketUri != null) {
            val openAppUri = Uri.parse(openAppUri)
            val shopUri = Uri.parse(thirdPartyAppPackageInfo.androidMarketUri)
            return LaunchAction.OpenAppOrMarketByUri(
                openAppUri = openAppUri,
                openMarketUri = shopUri
            )
        } else if (thirdPartyAppPackageInfo.androidPackage != null) {
            return thirdPartyAppPackageInfo.androidPackage?.let { LaunchAction.OpenAppOrMarketByPackageName(it) }
        } else if (thirdPartyAppPackageInfo.androidOpenAppUri != null && thirdPartyAppPackageInfo.androidMarketUri != null) {
            val openAppUri = Uri.parse(thirdPartyAppPackageInfo.androidOpenAppUri)
            val shopUri = Uri.parse(thirdPartyAppPackageInfo.androidMarketUri)
            return LaunchAction.OpenAppOrMarketByUri(
                openAppUri = openAppUri,
                openMarketUri = shopUri
            )
        } else if (thirdPartyAppPackageInfo.androidOpenAppUri != null) {
            val openAppUri = Uri.parse(thirdPartyAppPackageInfo.androidOpenAppUri)
            return LaunchAction.OpenAppUri(openAppUri = openAppUri)
        } else if (thirdPartyAppPackageInfo.androidMarketUri != null) {
            val shopUri = Uri.parse(thirdPartyAppPackageInfo.androidMarketUri)
            return LaunchAction.OpenMarketUri(shopUri)
        }

        // Reached only when the package name, app URI and market URI are all null.
        return null
    }

    sealed class LaunchAction {
        abstract fun launch(context: Context)

        data class OpenAppOrMarketByPackageName(val appPackageName: String) : LaunchAction() {
            override fun launch(context: Context) {
                try {
                    // Any exception while starting the package's launch intent falls back to the
                    // store page for the same package name.
                    context.startActivity(context.packageManager.getLaunchIntentForPackage(appPackageName))
                } catch (exception: Exception) {
                    context.openPlayStore(appPackageName)
                }
            }
        }

        data class OpenAppOrMarketByUri(val openAppUri: Uri, val openMarketUri: Uri) : LaunchAction() {
            override fun launch(context: Context) {
                try {
                    // If opening the app URI throws, the market URI is opened instead.
                    context.openUri(openAppUri)
                } catch (exception: Exception) {
                    context.openUri(openMarketUri)
                }
            }
        }

        data class OpenAppUri(val openAppUri: Uri) : LaunchAction() {
            override fun launch(context: Context) {
                // There is no fallback here, so any exception from openUri reaches the caller of
                // launch.
                context.openUri(openAppUri)
            }
        }


        data class OpenMarketUri(val openMarketUri: Uri) : LaunchAction() {
            override fun launch(context: Context) {
                // Like OpenAppUri, this has no fallback, so failures propagate to the caller.
                context.openUri(openMarketUri)
            }
        }
    }
}
