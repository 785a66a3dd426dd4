/*
 * Holds a uuid and an optional url, both shown by toString.
 */
package app.meep.domain.models.paymentmethod

data class CardAdditionalData(
    val uuid: String,
    val url: String?
) {
    override fun toString(): String {
        return "CardAdditionalData(uuid=$uuid, url=$url)"
    }
}
