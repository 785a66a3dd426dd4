/*
 * Address body with street, zip, city and province, all required strings.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkAddCardUserInfo(
    val street: String,
    val zip: String,
    val city: String,
    val province: String,
)
