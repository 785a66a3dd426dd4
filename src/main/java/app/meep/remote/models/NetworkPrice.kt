/*
 * Price from the network, with a currency and an integer value, both required.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonClass

import app.meep.remote.models.tripplan.NetworkCurrency

@JsonClass(generateAdapter = true)
data class NetworkPrice(
  val currency: NetworkCurrency,
  val value: Int
)
