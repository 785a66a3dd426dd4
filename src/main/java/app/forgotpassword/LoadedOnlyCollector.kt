/*
 * Passes only UserEmailFinished events on to the downstream collector.
 */
package app.forgotpassword

import kotlinx.coroutines.flow.FlowCollector

internal class LoadedOnlyCollector(
    private val downstream: FlowCollector<ForgotPasswordEvent>,
) : FlowCollector<ForgotPasswordEvent> {
    override suspend fun emit(value: ForgotPasswordEvent) {
        // Every other event is dropped without being forwarded.
        if (value == ForgotPasswordEvent.UserEmailFinished) {
            downstream.emit(value)
        }
    }
}
