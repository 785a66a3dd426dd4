/*
 * Defines a stateless Tracker.Event with a fixed name; any instance equals any other and all share
 * one constant hash code.
 */
package app.tracking.events

class InfoClick : Tracker.Event("product_list_info") {

    companion object {
        val instance = InfoClick()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoClick) return false

        return true
    }

    override fun hashCode(): Int {
        return -937450639
    }

    override fun toString(): String {
        return "InfoClick"
    }

}
