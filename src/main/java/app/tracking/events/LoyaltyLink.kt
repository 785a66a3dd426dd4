/*
 * Singleton extended event that sets the name, section, detail and extra keys by name; subsection
 * is omitted, so ExtendedEvent's default applies; toString gives Link.
 */
package app.tracking.events

data object LoyaltyLink : Tracker.ExtendedEvent(
    name = "alsa_plus_link_init",
    section = "alsa_plus_link_time",
    detail = "alsa_plus_link_back_android",
    extra = "alsa_plus_link_close",
) {
    override fun toString(): String {
        return "Link"
    }
}
