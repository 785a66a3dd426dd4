/*
 * Moshi-serialized body holding an email and a password as JSON strings.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSendVerifyEmailBody(val email: String, val password: String)
