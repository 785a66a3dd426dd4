/*
 * Parameterless tracker event "product_buy_result_list"; all instances compare equal and return
 * the same fixed hash code, so the companion instance is enough for every use.
 */
package app.tracking.events

public class ProductBuyResultList : Tracker.Event(name = "product_buy_result_list") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ProductBuyResultList
    }

    override fun hashCode(): Int = 2055677440

    override fun toString(): String = "ViewTravelCard"

    public companion object {
        public val instance: ProductBuyResultList = ProductBuyResultList()
    }
}
