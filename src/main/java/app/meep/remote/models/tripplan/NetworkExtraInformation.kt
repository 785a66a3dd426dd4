/*
 * Wire model for optional extra information with a nullable title and description.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkExtraInformation(val title: String?, val description: String?)
