/*
 * A callback that does nothing when invoked, for slots that need a no-argument action.
 */
package app.signup.phone

internal object NoOpAction : () -> Unit {
    override fun invoke() { }
}
