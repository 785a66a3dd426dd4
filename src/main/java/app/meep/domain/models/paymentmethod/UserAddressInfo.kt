/*
 * Postal address of the user as four non-null strings.
 */
package app.meep.domain.models.paymentmethod

data class UserAddressInfo(
    val street: String,
    val zip: String,
    val city: String,
    val province: String
)
