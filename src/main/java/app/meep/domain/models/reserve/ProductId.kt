/*
 * Wraps a numeric product id and flags whether it matches the single-ticket constant.
 */
package app.meep.domain.models.reserve

import java.io.Serializable

@JvmInline
value class ProductId(val id: Long) : Serializable {
    val isSingleTicket: Boolean
        get() = id == SINGLE_TICKET_PRODUCT_ID

    companion object {
        private const val SINGLE_TICKET_PRODUCT_ID = 9L
    }
}
