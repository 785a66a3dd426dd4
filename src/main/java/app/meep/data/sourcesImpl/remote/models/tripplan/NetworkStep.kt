/*
 * Holds one step's street name and treats the step as a transfer when that name matches a fixed
 * marker.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkStep(
    val streetName: String?
) {

    @get:JvmName("isTransfer")
    val isTransfer: Boolean get() = streetName == STREET_NAME_TRANSFER

    companion object {
        /**
         * The match is exact and case-sensitive, so a null street name is never a transfer.
         */
        const val STREET_NAME_TRANSFER = "Transfer"
    }
}
