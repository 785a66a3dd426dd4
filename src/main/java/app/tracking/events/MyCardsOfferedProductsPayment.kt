/*
 * Extended tracker event built from a section and subsection only, so the name comes from
 * ExtendedEvent's default; equals checks the type alone and hashCode is fixed, making instances
 * interchangeable.
 */
package app.tracking.events

public class MyCardsOfferedProductsPayment : Tracker.ExtendedEvent(
    section = "mycards_offered_products_payment_time",
    subsection = "mycards_offered_products_payment_back"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is MyCardsOfferedProductsPayment
    }

    override fun hashCode(): Int = 485480179

    override fun toString(): String = "OfferPayment"

    public companion object {
        public val instance: MyCardsOfferedProductsPayment = MyCardsOfferedProductsPayment()
    }
}
