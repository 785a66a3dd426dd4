/*
 * A no-argument callback that passes its tracker, optional destination, callback and nav
 * controller to handleRouteChange unchanged.
 */
package app.forgotpassword

import androidx.navigation.NavHostController
import app.tracking.events.Tracker

internal class ResendAction(
    private val navigator: Tracker,
    private val viewModelState: ForgotPasswordDestination?,
    private val state: () -> Unit,
    private val request: NavHostController,
) : () -> Unit {

    override fun invoke() {
        handleRouteChange(
            navigator,
            viewModelState,
            state,
            request,
        )
    }
}
