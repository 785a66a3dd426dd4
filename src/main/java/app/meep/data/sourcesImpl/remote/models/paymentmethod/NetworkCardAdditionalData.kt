package app.meep.data.sourcesImpl.remote.models.paymentmethod

import sj.JsonClass

/**
 * uuid is required, while url may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class NetworkCardAdditionalData(
    val uuid: String,
    val url: String?
)
