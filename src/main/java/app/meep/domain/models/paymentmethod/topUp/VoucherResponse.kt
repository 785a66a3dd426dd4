/*
 * Voucher request result: an optional error, an optional message, and a success flag.
 */
package app.meep.domain.models.paymentmethod.topUp

data class VoucherResponse(
    val error: String?,
    val message: String? = null,
    val success: Boolean
)
