/*
 * Defines a Tracker.SimpleEvent named "pay_methods_add_webview_start" that sends host under the
 * parameter key "url". Equality and hash code depend only on host.
 */
package app.tracking.events

class PageLoadingStarted(
    val host: String
) : Tracker.SimpleEvent(
    name = "pay_methods_add_webview_start",
    parameters = arrayOf(Tracker.EventParameter("url", host))
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PageLoadingStarted) return false

        if (host != other.host) return false

        return true
    }

    override fun hashCode(): Int {
        return host.hashCode()
    }

    override fun toString(): String {
        return "PageLoadingStarted(host=$host)"
    }
}
