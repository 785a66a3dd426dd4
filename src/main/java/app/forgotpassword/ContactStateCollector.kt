/*
 * Listens to the view model's event channel and runs onDone once for each UserEmailFinished event.
 * LoadedOnlyCollector filters the events, and CollectorEmitter makes the call.
 */
package app.forgotpassword

import app.signin.SupportLinkAction
import app.settings.AppConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ContactStateCollector(
    private val viewModel: ForgotPasswordViewModel,
    private val appConfiguration: AppConfiguration,
    private val navigator: SupportLinkAction,
    private val onDone: () -> Unit,
) {
    /**
     * Each call launches a new collecting coroutine in the given scope. Collection lasts until
     * that scope is cancelled.
     */
    fun start(scope: CoroutineScope) {
        scope.launch {
            viewModel.eventChannel.collect(LoadedOnlyCollector(CollectorEmitter(appConfiguration = appConfiguration, onDone = onDone)))
        }
    }

    private class CollectorEmitter(
        private val appConfiguration: AppConfiguration,
        private val onDone: () -> Unit,
    ) : FlowCollector<ForgotPasswordEvent> {
        /**
         * The event value is ignored. Every event that gets past the filter triggers onDone.
         */
        override suspend fun emit(value: ForgotPasswordEvent) {
            onDone.invoke()
        }
    }
}
