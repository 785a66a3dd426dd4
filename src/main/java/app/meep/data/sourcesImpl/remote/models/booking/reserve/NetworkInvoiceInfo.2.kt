package app.meep.data.sourcesImpl.remote.models.booking.reserve

import app.meep.domain.models.reserve.InvoiceInfo

/**
 * Null stays null; otherwise the bytes are the UTF-8 encoding of the Base64 text itself.
 */
fun NetworkInvoiceInfo.toInvoiceInfo() = InvoiceInfo(
    invoiceFileBase64?.toByteArray(),
    message,
    type
)
