/*
 * Wraps a voucher code string and reports whether it has non-whitespace content.
 */
package app.meep.domain.models.paymentmethod.topUp

@JvmInline
value class Voucher(val value: String) {

    val isNotBlank: Boolean
        get() = value.isNotBlank()
}
