/*
 * Describes one service update resource as read from JSON; id, serviceUpdateResourceType and
 * companyZoneId are declared non-null.
 */
package app.meep.data.sourcesImpl.remote.models.campaigns

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkServiceUpdateResource(
    val id: String,
    val name: String?,
    val longName: String?,
    val color: String?,
    val serviceUpdateResourceType: String,
    val companyZoneId: String
)
