/*
 * Tracker event named "product_buy_result_map" with no parameters; equality is by class only and
 * the hash is constant, so one shared companion instance can replace new ones.
 */
package app.tracking.events

public class ProductBuyResultMap : Tracker.Event(name = "product_buy_result_map") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ProductBuyResultMap
    }

    override fun hashCode(): Int = 27163080

    override fun toString(): String = "GoToMap"

    public companion object {
        public val instance: ProductBuyResultMap = ProductBuyResultMap()
    }
}
