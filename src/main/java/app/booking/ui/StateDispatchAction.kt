package app.booking.ui

/**
 * Handler that passes a SearchRoute to the vehicle route action.
 */
class StateDispatchAction(
    val action: VehicleRouteAction,
    val screen: SearchRoute,
) : () -> Unit {
    @Suppress("LambdaImplMayBeStatic")
    override fun invoke() {
        // The route captured at construction is dispatched, not the current one.
        action(screen)
        return
    }
}
