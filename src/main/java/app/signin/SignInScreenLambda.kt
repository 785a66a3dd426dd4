/*
 * Composable content that draws the whole sign-in screen through SignInContent, using the tracker,
 * state, both field states and three callbacks captured at construction.
 */
package app.signin

import androidx.compose.runtime.Composable
import app.tracking.events.Tracker
import ui.formfields.EmailFieldState
import ui.formfields.NonBlankTextState

/**
 * The viewModel field holds a SignInState, a data class with only val fields, so each instance
 * renders the state it was built with.
 */
class SignInScreenLambda(

    private val eventSink: Tracker,
    private val viewModel: SignInState,
    private val inputStore: EmailFieldState,
    private val valueStore: NonBlankTextState,
    private val onBack: () -> Unit,
    private val onSubmit: (String, String) -> Unit,
    private val onRetry: () -> Unit

) : @Composable () -> Unit {
    /**
     * Only forwards its seven captured values to SignInContent in a fixed order.
     */
    @Composable
    override fun invoke() {
        return SignInContent(
            eventSink,
            viewModel,
            inputStore,
            valueStore,
            onBack,
            onSubmit,
            onRetry
        )
    }
}
