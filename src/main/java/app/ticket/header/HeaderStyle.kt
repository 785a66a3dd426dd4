/*
 * Sealed header styles; only the no-header variant exists here.
 */
package app.ticket.header

sealed class HeaderStyle {
    data object WithOutHeader : HeaderStyle()
}
