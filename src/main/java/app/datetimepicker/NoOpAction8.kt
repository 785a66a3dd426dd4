/*
 * Singleton function object with an empty body, usable wherever a no-argument callback is
 * required.
 */
package app.datetimepicker

object NoOpAction8 : () -> Unit {
    override fun invoke() {
    }
}
