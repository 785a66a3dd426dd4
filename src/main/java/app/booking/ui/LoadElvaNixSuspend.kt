/*
 * Lets code inside a CoroutineScope run the wrapped loader's invoke as a suspending call.
 */
package app.booking.ui

import kotlinx.coroutines.CoroutineScope

class LoadElvaNixSuspend(
    private val viewModel: CompanyZoneLoader
) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.invoke()
    }
}
