package tripdetail2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Reference to the view model's onMapLoaded, whose work is launched here directly.
internal class OnMapLoadedReference(private val receiver: TripDetailViewModel) : () -> Unit {
    override fun invoke() {
        // This launches ShowRouteCoroutine directly on the view model scope instead of calling a view
        // model method.
        receiver.viewModelScope.launch { ShowRouteCoroutine(receiver)() }
    }
}
