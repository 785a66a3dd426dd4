/*
 * Tracker event carrying one banner id, passed to the base as its only label; equality and hash
 * code depend only on bannerId, so equal ids give equal events.
 */
package app.tracking.events

public class DashboardBanner(
    public val bannerId: String
) : Tracker.Event(
    name = "dashboard_banner",
    labels = listOf(bannerId)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardBanner) return false
        return bannerId == other.bannerId
    }

    override fun hashCode(): Int = bannerId.hashCode()

    override fun toString(): String = "Banner(bannerId=$bannerId)"
}
