/*
 * Serializable pair of icon name and URL, with a Moshi-generated adapter.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NetworkIcon(val name: String, val url: String) : Serializable
