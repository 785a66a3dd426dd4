/*
 * Implements StringListener by ignoring every view id it receives.
 */
package app.tracking.events

class NoOpEventTracker : StringListener {
    override fun accept(viewId: String) {}
}
