/*
 * Defines a Tracker.SimpleEvent named "pay_methods_add_webview_finish" with two parameters: host
 * under the key "url", and timeMillis as a decimal string under "time". Two events are equal only
 * when both fields match.
 */
package app.tracking.events

class PageLoadingFinished(
    val host: String,
    val timeMillis: Long
) : Tracker.SimpleEvent(
    name = "pay_methods_add_webview_finish",
    parameters = arrayOf(
        Tracker.EventParameter("url", host),
        Tracker.EventParameter("time", timeMillis.toString())
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PageLoadingFinished) return false

        if (host != other.host) return false
        if (timeMillis != other.timeMillis) return false

        return true
    }

    override fun hashCode(): Int {
        var result = host.hashCode()
        // Folds the second field into the first with the multiplier 31. For example, host hash 2
        // and timeMillis hash 5 give 31 * 2 + 5 = 67.
        result = 31 * result + timeMillis.hashCode()
        return result
    }

    override fun toString(): String {
        return "PageLoadingFinished(host=$host, timeMillis=$timeMillis)"
    }
}
