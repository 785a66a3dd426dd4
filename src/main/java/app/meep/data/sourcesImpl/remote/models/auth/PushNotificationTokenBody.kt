/*
 * Holds a push token with six further strings, all non-null, for a Moshi-generated JSON adapter.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushNotificationTokenBody(
    val token: String,
    val device: String,
    val model: String,
    val osVersion: String,
    val product: String,
    val sdk: String,
    val type: String,
)
