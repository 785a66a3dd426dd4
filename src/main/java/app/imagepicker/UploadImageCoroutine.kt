/*
 * Uploads an avatar image and reports the outcome: run sets _state to Loading, suspends on
 * uploadAvatar, then hands the result to one of two nested coroutines launched in viewModelScope.
 * The failure one resets _state to Idle before emitting ZoneResult.Failure with the error on
 * _command; the success one only emits ZoneResult.Success and leaves _state as it is. A Loading
 * response changes nothing.
 */
package app.imagepicker

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.image.Image
import kotlinx.coroutines.launch

class UploadImageCoroutine(
    private val viewModel: ZoneStateStore,
    private val image: Image
) {
    suspend fun run() {
        viewModel._state.value = PickerState.Loading
        val response = viewModel.dataSource.dataSource.uploadAvatar(image)
        when (response) {
            is Resource.Failure<Error> -> viewModel.viewModelScope.launch {
                EmitFailureCommandCoroutine(
                    viewModel,
                    response.error
                ).run()
            }
            is Resource.Success<Unit> -> viewModel.viewModelScope.launch {
                EmitSuccessCommandCoroutine(
                    viewModel
                ).run()
            }
            is Resource.Loading -> {
            }
        }
    }

    class EmitFailureCommandCoroutine(
        private val viewModel: ZoneStateStore,
        private val error: Error
    ) {
        suspend fun run() {
            viewModel._state.value = PickerState.Idle
            viewModel._command.emit(
                ZoneStateStore.ZoneResult.Failure(
                    error
                )
            )
        }
    }

    class EmitSuccessCommandCoroutine(private val viewModel: ZoneStateStore) {
        suspend fun run() {
            viewModel._command.emit(ZoneStateStore.ZoneResult.Success)
        }
    }
}
