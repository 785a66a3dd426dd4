/*
 * Runs two actions in order; if first throws, second is skipped.
 */
package app.payment.ui

class RunBothAction(private val first: () -> Unit, private val second: () -> Unit) : () -> Unit {

    override fun invoke() {
        first()
        second()
    }
}
