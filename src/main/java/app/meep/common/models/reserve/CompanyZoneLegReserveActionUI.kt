package app.meep.common.models.reserve

/**
 * Actions that can be performed on a reserve.
 */
enum class CompanyZoneLegReserveActionUI {
    StartTrip,
    ResumeTrip,
    PauseTrip,
    EndTrip,
    CancelTrip,
    OpenTripHelmet,
    /**
     * Fallback for actions the domain reports but the UI has no dedicated handling for.
     */
    Unknown,
}
