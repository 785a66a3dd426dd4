/*
 * Enumerates trip control actions for a reserved leg, plus an Unknown entry.
 */
package app.meep.domain.models.reserve

enum class CompanyZoneLegReserveAction {
	StartTrip,
	ResumeTrip,
	PauseTrip,
	EndTrip,
	CancelTrip,
	OpenTripHelmet,
	Unknown
}
