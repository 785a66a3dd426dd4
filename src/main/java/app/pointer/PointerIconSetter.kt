/*
 * Receives the icon to show; null clears it, as resetHoverIcon does when no hovered node remains.
 */
package app.pointer

interface PointerIconSetter {
    fun setIcon(icon: PointerIconTypes?)
}
