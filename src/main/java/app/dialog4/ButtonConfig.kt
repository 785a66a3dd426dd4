/*
 * Holds an integer title and the callback a button runs when tapped.
 */
package app.dialog4

data class ButtonConfig(
    val title: Int,
    val onClick: () -> Unit,
)
