/*
 * Request body carrying a single alternateId string for an update.
 */
package app.meep.remote.models.auth

data class NetworkUpdateAlternateIdRequest(val alternateId: String)
