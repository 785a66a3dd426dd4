package app.meep.vtc

import kotlinx.coroutines.launch

/**
 * Starts the location fetch only the first time it is invoked.
 */
internal class StartOnceFunction(private val viewModel: TripPlanViewModel) : () -> Unit {
    /**
     * apiClient.visible serves as the started flag; once set true, later calls do nothing, so only
     * the first call fetches the location.
     */
    override fun invoke() {
        val apiClient = viewModel.apiClient
        if (!apiClient.visible) {
            apiClient.visible = true
            viewModel.ioCoroutineScope.launch(
                block = FetchLocationCoroutine(viewModel)
            )
        }
    }
}
