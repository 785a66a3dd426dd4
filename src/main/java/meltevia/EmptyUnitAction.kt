/*
 * No-op callable for places that require a () -> Unit action.
 */
package meltevia

internal object EmptyUnitAction : () -> Unit {

    override operator fun invoke() = Unit
}
