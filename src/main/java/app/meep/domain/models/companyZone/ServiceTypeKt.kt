/*
 * Maps a nullable Int code to a ServiceType; null or unlisted codes give Urban.
 */
package app.meep.domain.models.companyZone

fun Int?.toServiceType() = when (this) {
    202, 204 -> ServiceType.Intercity
    702 -> ServiceType.Express
    710 -> ServiceType.Sightseeing
    else -> ServiceType.Urban
}
