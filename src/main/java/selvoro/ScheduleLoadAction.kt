package selvoro

internal class ScheduleLoadAction(
    private val viewModel: SelvoRoViewModel,
    private val routeId: String?
) : () -> Unit {
    /**
     * Does nothing when routeId is null.
     */
    override fun invoke() {
        // Only restarts while a load job exists and has not completed.
        if (viewModel.loadJob?.isCompleted != false) return
        routeId?.let { viewModel.restartLoading(stopTimesRouteId = it) }
    }
}
