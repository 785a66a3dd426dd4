/*
 * Defines a tracking event with no parameters, named "promotions_back_home". All instances are
 * equal and share one fixed hash code.
 */
package app.tracking.events

class PromotionsBackHome : Tracker.Event(name = "promotions_back_home") {
    companion object {
        val instance = PromotionsBackHome()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PromotionsBackHome) return false

        return true
    }

    override fun hashCode(): Int {
        return 1250918104
    }

    /**
     * The label drops the Promotions prefix.
     */
    override fun toString(): String {
        return "BackHome"
    }
}
