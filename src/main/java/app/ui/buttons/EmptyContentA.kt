/*
 * A singleton function object whose invoke does nothing, wrapped by placeholderA.
 */
package app.ui.buttons

internal object EmptyContentA : () -> Unit {
    override fun invoke() {
    }
}
