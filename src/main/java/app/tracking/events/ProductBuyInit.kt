/*
 * Extended tracker event supplying name, section, subsection and a detail string to ExtendedEvent;
 * it holds no state, so every instance is equal and shares one constant hash code.
 */
package app.tracking.events

public class ProductBuyInit : Tracker.ExtendedEvent(
    name = "product_buy_init",
    section = "product_buy_time",
    subsection = "product_buy_back",
    detail = "product_buy_back_android"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ProductBuyInit
    }

    override fun hashCode(): Int = -622836228

    override fun toString(): String = "AddTicket"

    public companion object {
        public val instance: ProductBuyInit = ProductBuyInit()
    }
}
