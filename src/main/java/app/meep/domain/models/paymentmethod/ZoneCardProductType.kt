/*
 * Maps each product type to its string form.
 */
package app.meep.domain.models.paymentmethod

enum class ZoneCardProductType(val type: String) {
    NONE("NONE"),
    WALLET("WALLET"),
    /**
     * Unlike the other entries, this string is lowercase.
     */
    OFFER("offer"),
    PACK("PACK")
}
