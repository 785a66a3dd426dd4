/*
 * Tells which search bar, pick-up or drop-off, has focus, or that neither does.
 */
package app.shuttle.form

sealed class SearchFocus {
    data object SearchBarPickUp : SearchFocus()
    data object SearchBarDropoff : SearchFocus()
    data object None : SearchFocus()
}
