package app.meep.data.sourcesImpl.remote.models.booking.reserve

import com.squareup.moshi.JsonClass

/**
 * Invoice information from the remote API
 */
@JsonClass(generateAdapter = true)
data class NetworkInvoiceInfo(
    val invoiceFileBase64: String?,
    val message: String?,
    val type: String?,
)
