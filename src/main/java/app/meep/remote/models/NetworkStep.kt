/*
 * A leg step, where isTransfer is true only when streetName equals STREET_NAME_TRANSFER.
 */
package app.meep.remote.models

internal data class NetworkStep(
    val streetName: String?
) {

    fun isTransfer(): Boolean = streetName == STREET_NAME_TRANSFER

    companion object {
        const val STREET_NAME_TRANSFER = "Transfer"
    }
}
