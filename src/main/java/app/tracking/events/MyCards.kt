/*
 * Extended tracker event giving a name plus section and subsection strings to ExtendedEvent; it
 * has no state, so all instances are equal under one constant hash code.
 */
package app.tracking.events

public class MyCards : Tracker.ExtendedEvent(
    name = "src_own_card_open_wallet",
    section = "mycards_payment_method_time",
    subsection = "mycards_sc_main_back"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is MyCards
    }

    override fun hashCode(): Int = 1255858318

    override fun toString(): String = "MyCards"

    public companion object {
        public val instance: MyCards = MyCards()
    }
}
