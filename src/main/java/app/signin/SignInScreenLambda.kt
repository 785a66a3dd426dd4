package app.signin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.tracking.events.Tracker
import ui.formfields.EmailFieldState
import ui.formfields.NonBlankTextState

class SignInScreenLambda(

    private val eventSink: Tracker,
    private val viewModel: SignInState,
    private val inputStore: EmailFieldState,
    private val valueStore: NonBlankTextState,
    private val onBack: () -> Unit,
    private val onSubmit: (String, String) -> Unit,
    private val onRetry: () -> Unit

) : Function2<Composer?, Int, Unit> {
    /**
     * Ignores the composer and change flags it is given and only forwards its seven captured
     * values to SignInContent in a fixed order.
     */
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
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
