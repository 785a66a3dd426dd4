/*
 * Declares a single required email string that Moshi serializes through a generated adapter.
 */
package app.meep.data.sourcesImpl.remote.models.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUnregisterProfile(val email: String)
