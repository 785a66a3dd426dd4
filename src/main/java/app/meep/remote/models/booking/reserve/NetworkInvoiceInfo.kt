/*
 * Converts a network invoice to the domain InvoiceInfo; a null file string gives null bytes.
 */
package app.meep.remote.models.booking.reserve

import app.meep.domain.models.reserve.InvoiceInfo

fun NetworkInvoiceInfo.toInvoiceInfo(): InvoiceInfo {
    return InvoiceInfo(
        invoiceFileBase64?.toByteArray(),
        message,
        type
    )
}
