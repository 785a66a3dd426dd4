/*
 * Shared singleton no-op callback for slots that require a () -> Unit.
 */
package app.ferry.tickets

internal object EmptyUnitLambda : () -> Unit {
    override fun invoke() {}
}
