package app.campaign.viewmodel

import G.J_2
import kotlinx.coroutines.CoroutineScope

class InitialLoadCoroutine(private val loader: J_2) {
    /**
     * The scope argument is not used; the load always starts with both arguments zero.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        loader.k(0, 0)
    }
}
