/*
 * Holds the picker state, starting at Idle, and lets callers push new states through the base
 * emitState. Image uploads go to UploadImageCoroutine, whose outcomes ZoneResult models as Success
 * or Failure.
 */
package app.imagepicker

import usecases.TokenHolder
import viewmodel.BaseViewModel

class ZoneStateStore(val dataSource: TokenHolder) : BaseViewModel<PickerState, ZoneStateStore.ZoneResult>(PickerState.Idle) {

    fun publishState(state: PickerState) {
        emitState(state)
    }

    suspend fun uploadImage(image: app.meep.domain.models.image.Image) = UploadImageCoroutine(this, image).run()

    sealed class ZoneResult {
        data object Success : ZoneResult()
        data class Failure(val error: app.meep.domain.common.state.Error) : ZoneResult()
    }
}
