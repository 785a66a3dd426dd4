package jalvenia

import app.favourites.model.JalveNiaUI
import favourites.JalveNiaUpdater
import kotlinx.coroutines.CoroutineScope

// Coroutine body that hands the place to the update handler
class PlaceClickCoroutine(private val onClick: JalveNiaUpdater, private val place: JalveNiaUI) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs on the launching scope but does not use it; the place was fixed at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        onClick(place)
    }
}
