/*
 * Reports whether an action needs a sharing lock code: true for start, resume, pause and end only.
 */
@file:JvmName("CompanyZoneLegReserveActionKt")

package app.meep.domain.models.reserve

/**
 * Builds a new four-item list on each call.
 */
fun CompanyZoneLegReserveAction.isSharingLockCodeNeeded(): Boolean = this in listOf(
	CompanyZoneLegReserveAction.StartTrip,
	CompanyZoneLegReserveAction.ResumeTrip,
	CompanyZoneLegReserveAction.PauseTrip,
	CompanyZoneLegReserveAction.EndTrip
)
