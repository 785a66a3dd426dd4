/*
 * Step read from JSON that holds only a street name; it counts as a transfer only when that name
 * equals the constant below exactly, case included.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkStep(
    val streetName: String?
) {
    val isTransfer: Boolean get() = streetName == STREET_NAME_TRANSFER

    companion object {
        const val STREET_NAME_TRANSFER = "Transfer"
    }
}
