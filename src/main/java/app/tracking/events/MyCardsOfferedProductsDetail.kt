/*
 * Extended tracker event that passes only section and subsection, leaving name to ExtendedEvent's
 * default; with no fields, every instance is equal and the companion instance can be reused.
 */
package app.tracking.events

public class MyCardsOfferedProductsDetail : Tracker.ExtendedEvent(
    section = "mycards_offered_products_detail_time",
    subsection = "mycards_offered_products_detail_back"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is MyCardsOfferedProductsDetail
    }

    override fun hashCode(): Int = 1615307204

    override fun toString(): String = "OfferDetail"

    public companion object {
        public val instance: MyCardsOfferedProductsDetail = MyCardsOfferedProductsDetail()
    }
}
