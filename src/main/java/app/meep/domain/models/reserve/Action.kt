/*
 * Names two actions: scanning a QR code or showing a ticket.
 */
package app.meep.domain.models.reserve

enum class Action {
	SCAN_QR,
	SHOW_TICKET
}
