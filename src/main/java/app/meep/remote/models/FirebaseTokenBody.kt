/*
 * Holds a token and six device-detail strings, all required, which Moshi maps to and from JSON.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirebaseTokenBody(
    val token: String,
    val device: String,
    val model: String,
    val osVersion: String,
    val product: String,
    val sdk: String,
    val type: String,
)
