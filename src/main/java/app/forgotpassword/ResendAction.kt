package app.forgotpassword

import app.navstate.AppNavigator
import app.tracking.events.Tracker

/**
 * Wraps navigateBack with fixed arguments so it can be passed as a plain click callback.
 */
internal class ResendAction(
    private val navigator: Tracker,
    private val viewModelState: BookingScreenState,
    private val state: () -> Unit,
    private val request: AppNavigator,
) : () -> Unit {

    override fun invoke() {
        navigateBack(
            navigator,
            viewModelState,
            state,
            request,
        )
    }
}
