package app.map

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The home map's panel state: the section shown over the map and the action that hides it again.
 */
class MapPanelViewModel : ViewModel() {
    private val _onHide = MutableStateFlow<(() -> Unit)?>(null)

    /** The hide action of the section shown now, null when none is. */
    val onHide: StateFlow<(() -> Unit)?> = _onHide.asStateFlow()

    fun show(onHide: () -> Unit) {
        _onHide.value = onHide
    }
}
