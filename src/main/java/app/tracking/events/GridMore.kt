/*
 * Defines a stateless Tracker.Event with a fixed name; all instances are equal, with a constant
 * hash.
 */
package app.tracking.events

class GridMore : Tracker.Event("dashboard_grid_more") {

    companion object {
        val instance = GridMore()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridMore) return false

        return true
    }

    override fun hashCode(): Int {
        return 566300870
    }

    /**
     * Prints a short label, not the class name.
     */
    override fun toString(): String {
        return "More"
    }

}
