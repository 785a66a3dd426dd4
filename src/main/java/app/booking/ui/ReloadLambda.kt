/*
 * Suspend callable that runs the stored action and accepts a coroutine scope to fit its signature.
 */
package app.booking.ui

import kotlinx.coroutines.CoroutineScope

internal class ReloadLambda(
    private val viewModel: DismissSheetAction,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel()
    }
}
