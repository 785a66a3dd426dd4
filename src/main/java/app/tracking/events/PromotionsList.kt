/*
 * Singleton extended event that sets name, section, subsection and detail; extra is omitted, so
 * its default applies.
 */
package app.tracking.events

data object PromotionsList : Tracker.ExtendedEvent(
    name = "promotions_init",
    section = "promotions_time",
    subsection = "promotions_back",
    detail = "promotions_back_android",
) {
    override fun toString(): String {
        return "List"
    }
}
