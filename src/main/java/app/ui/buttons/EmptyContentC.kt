/*
 * A singleton function object whose invoke does nothing, wrapped by placeholderC.
 */
package app.ui.buttons

internal object EmptyContentC : () -> Unit {
    override fun invoke() {
    }
}
