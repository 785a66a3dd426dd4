/*
 * No-op callback, used as the default when a caller passes nothing.
 */
package app.ui.buttons

internal object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
