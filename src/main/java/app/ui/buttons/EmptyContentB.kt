/*
 * A singleton function object whose invoke does nothing, wrapped by placeholderB.
 */
package app.ui.buttons

internal object EmptyContentB : () -> Unit {
    override fun invoke() {
    }
}
