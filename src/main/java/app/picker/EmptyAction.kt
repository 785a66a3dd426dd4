/*
 * A callback that does nothing, passed where an action is required.
 */
package app.picker

object EmptyAction : () -> Unit {
	override fun invoke() {}
}
