/*
 * Picker UI states. MediaState and CameraState group the per-source states, so one is-check covers
 * both of their members. Their Idle objects differ from the top-level Idle, which ImagePicker's
 * permission effects ignore.
 */
package app.imagepicker

sealed class PickerState {
    data object Idle : PickerState()
    data object Loading : PickerState()

    sealed class MediaState : PickerState() {
        data object Idle : MediaState()
        data object PermissionDeniedDialog : MediaState()
    }

    sealed class CameraState : PickerState() {
        data object Idle : CameraState()
        data object PermissionDeniedDialog : CameraState()
    }
}
