/*
 * Declares the invoice fields and maps them to the domain InvoiceInfo. invoiceFileBase64 is turned
 * into bytes only when present; otherwise it stays null.
 */
package app.meep.data.sourcesImpl.remote.models.booking.reserve

import com.squareup.moshi.JsonClass
import app.meep.domain.models.reserve.InvoiceInfo

/**
 * Invoice information from the remote API
 */
@JsonClass(generateAdapter = true)
data class NetworkInvoiceInfo(
    val invoiceFileBase64: String?,
    val message: String?,
    val type: String?,
)

fun NetworkInvoiceInfo.toInvoiceInfo() = InvoiceInfo(
    invoiceFileBase64?.toByteArray(),
    message,
    type
)
