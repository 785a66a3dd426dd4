/*
 * A callback that runs the wrapped block each time it is invoked.
 */
package app.ondemand

internal class UnitWrapAction(private val block: () -> Unit) : () -> Unit {

    override fun invoke() = block.invoke()
}
