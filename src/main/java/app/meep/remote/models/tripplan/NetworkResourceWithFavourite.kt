/*
 * Groups a network resource with its company zone and a flag telling whether it is marked as a
 * favourite.
 */
package app.meep.remote.models.tripplan

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.data.sourcesImpl.remote.models.resources.NetworkMeepResource

data class NetworkResourceWithFavourite(
    val companyZone: CompanyZone,
    val resource: NetworkMeepResource,
    val isFavourite: Boolean
)
