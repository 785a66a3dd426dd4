/*
 * Defines a stateless Tracker.Event with a fixed name; all instances are equal, with a constant
 * hash.
 */
package app.tracking.events

class GridLess : Tracker.Event("dashboard_grid_less") {

    companion object {
        val instance = GridLess()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridLess) return false

        return true
    }

    override fun hashCode(): Int {
        return 566261514
    }

    /**
     * Prints a short label, not the class name.
     */
    override fun toString(): String {
        return "Less"
    }

}
