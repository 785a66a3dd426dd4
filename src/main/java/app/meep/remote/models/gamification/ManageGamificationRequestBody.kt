/*
 * Groups a reserve leg token, company zone id, coordinates and device id.
 */
package app.meep.remote.models.gamification

data class ManageGamificationRequestBody(
    val reserveLegToken: String,
    val companyZoneId: String,
    val lat: Double,
    val lon: Double,
    val deviceId: String
)
