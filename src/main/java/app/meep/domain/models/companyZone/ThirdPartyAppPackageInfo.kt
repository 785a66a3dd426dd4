/*
 * Exposes nullable market URI, open-app URI and package name for another Android app.
 */
package app.meep.domain.models.companyZone

interface ThirdPartyAppPackageInfo {
    val androidMarketUri: String?
    val androidOpenAppUri: String?
    val androidPackage: String?
}
